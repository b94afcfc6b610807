/*
 * Formats a CalendarDay's date as its unpadded day number with pattern "d", so the 5th gives "5".
 * The formatter is built once per instance.
 */
package app.schedule.format;

import java.util.Locale;

import app.schedule.CalendarDay;

public class DayOfMonthFormatter implements DayOfMonthFormat {

  public final org.threeten.bp.format.DateTimeFormatter formatter;

  public DayOfMonthFormatter() {

    formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("d", Locale.getDefault());

  }

  public String formatDay(CalendarDay day) {
    return formatter.format(day.date);
  }
}
