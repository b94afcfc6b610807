/*
 * Formats with the standalone full month name and a four-digit year, using the default locale read
 * when the instance is built.
 */
package app.schedule.format;

import app.schedule.CalendarDay;

public class MonthYearFormatter  implements MonthYearFormat {

  public final org.threeten.bp.format.DateTimeFormatter formatter;

  public MonthYearFormatter() {
    formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("LLLL yyyy");

  }

  @Override public CharSequence format(CalendarDay day) {
    return formatter.format(day.date);
  }
}
