package app.schedule;

/**
 * A day of the calendar, read by the format classes through its date.
 */
public class CalendarDay {
    public final p.b.a.e_2 date;

    public CalendarDay(p.b.a.e_2 date) {
        this.date = date;
    }
}
