// Stand-in for the month calendar's DayViewDecorator (i.i.a.i_2): b(day) says whether it applies, a(facade) decorates.
package i.i.a;

public interface i_2 {
    /** decorate(view) */
    void a(j_2 view);

    /** shouldDecorate(day) */
    boolean b(b day);
}
