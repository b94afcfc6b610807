package app.schedule;

/**
 * A day of the calendar, read by the format classes through its date.
 */
public class CalendarDay {
    public final org.threeten.bp.LocalDate date;

    public CalendarDay(org.threeten.bp.LocalDate date) {
        this.date = date;
    }
}
