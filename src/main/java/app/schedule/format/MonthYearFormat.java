/*
 * Formats a CalendarDay as a month-and-year label; MONTH_YEAR is the shared default.
 */
package app.schedule.format;

import app.schedule.CalendarDay;

public interface MonthYearFormat  {

  CharSequence format(CalendarDay day);

  MonthYearFormat MONTH_YEAR = new MonthYearFormatter();
}
