// Stand-in for the month calendar's DayViewDecorator: shouldDecorate(day) says whether it applies, decorate(view) decorates.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    void decorate(DayViewFacade view);

    boolean shouldDecorate(CalendarDay day);
}
