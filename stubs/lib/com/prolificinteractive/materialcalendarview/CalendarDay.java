// Stand-in for the month calendar's CalendarDay, the same class as i.i.a.b.
package com.prolificinteractive.materialcalendarview;

import org.threeten.bp.LocalDate;

public class CalendarDay extends i.i.a.b {

    public CalendarDay(LocalDate date) {
        super(date);
    }

    public static CalendarDay from(LocalDate date) {
        return new CalendarDay(date);
    }
}
