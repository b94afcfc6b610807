/*
 * Formats a DayOfWeek as text; SHORT_WEEKDAY is the shared default.
 */
package app.schedule.format;

public interface WeekdayFormat {

  CharSequence format(org.threeten.bp.DayOfWeek date);

  WeekdayFormat SHORT_WEEKDAY = new ShortWeekdayFormat();
}
