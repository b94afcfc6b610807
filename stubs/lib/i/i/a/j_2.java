// Stand-in for the month calendar's DayViewFacade (i.i.a.j_2): the spans a day cell draws (d) and whether it is decorated (a).
package i.i.a;

import java.util.LinkedList;

public class j_2 {
    public LinkedList<a> d = new LinkedList<>();
    public boolean a;

    /** One span to draw under a day's number. */
    public static class a {
        public final Object b;

        public a(Object span) {
            b = span;
        }
    }
}
