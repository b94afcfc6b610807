// Stand-in for the month calendar's CalendarDay: one date (getDate()).
package com.prolificinteractive.materialcalendarview;

import org.threeten.bp.LocalDate;

public class CalendarDay {
    private final LocalDate date;

    public CalendarDay(LocalDate date) {
        this.date = date;
    }

    public static CalendarDay from(LocalDate date) {
        return new CalendarDay(date);
    }

    public LocalDate getDate() {
        return date;
    }

    /** The same date as java.time, for the calendar's own arithmetic. */
    public java.time.LocalDate toJavaDate() {
        return java.time.LocalDate.of(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && toJavaDate().equals(((CalendarDay) o).toJavaDate());
    }

    @Override
    public int hashCode() {
        return toJavaDate().hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth() + "}";
    }
}
