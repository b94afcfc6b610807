/*
 * Formats a DayOfWeek as its short name in the current default locale, such as "Mon" in English.
 */
package app.schedule.format;

import java.util.Locale;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoField;

public final class ShortWeekdayFormat implements WeekdayFormat {


  /**
   * A fresh formatter is built on each call, so a change of default locale shows on the next call.
   */
  @Override public CharSequence format(DayOfWeek date) {
    TextStyle textStyle = TextStyle.SHORT;
    Locale locale = Locale.getDefault();
    DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
    // add the field
    ChronoField dayOfWeekField = ChronoField.DAY_OF_WEEK;

    builder.appendText(dayOfWeekField, textStyle);


    return builder.toFormatter(locale).format(date);
  }
}
