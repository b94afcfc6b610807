package app.schedule.format;

import android.text.SpannableStringBuilder;

import app.schedule.CalendarDay;

public class MonthLabelFormatter implements MonthYearFormat {

  public final CharSequence[] monthLabels;

  /**
   * Needs at least twelve labels and ignores any extras. The array is stored as given, not copied.
   */
  public MonthLabelFormatter(CharSequence[] labels) {
    if (labels == null) {
      throw new IllegalArgumentException("Label array cannot be null");
    }
    if (labels.length < 12) {
      throw new IllegalArgumentException("Label array is too short");
    }
    this.monthLabels = labels;
  }

  @Override public CharSequence format(CalendarDay day) {
    // Builds the label at index date.getMonthValue() minus one, then a space, then date.getYear() as decimal text. For
    // example, a month value of 3 picks monthLabels[2].
    return new SpannableStringBuilder()
        .append(monthLabels[day.date.getMonthValue() - 1])
        .append(" ")
        .append(String.valueOf(day.date.getYear()));
  }
}
