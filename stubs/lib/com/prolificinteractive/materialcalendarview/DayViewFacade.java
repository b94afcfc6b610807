// Stand-in for the month calendar's DayViewFacade: the spans a day cell draws (spans) and whether it is decorated (isDecorated).
package com.prolificinteractive.materialcalendarview;

import java.util.LinkedList;

public class DayViewFacade {
    public LinkedList<Span> spans = new LinkedList<>();
    public boolean isDecorated;

    /** One span to draw under a day's number. */
    public static class Span {
        public final Object span;

        public Span(Object span) {
            this.span = span;
        }
    }
}
