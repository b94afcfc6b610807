/*
 * Maps a DayOfWeek to a name supplied by the caller: Monday, value 1, reads dayNames[0], and
 * Sunday, value 7, reads dayNames[6]. The array is kept by reference.
 */
package app.schedule.format;

public class DayNamesArray implements WeekdayFormat {



  // indexed by the day-of-week value minus one
  public final CharSequence[] dayNames;

  public DayNamesArray(CharSequence[] dayNames) {
    if (dayNames == null) {
      throw new IllegalArgumentException("Cannot be null");
    }
    if (dayNames.length != 7) {
      throw new IllegalArgumentException("Array must contain exactly 7 elements");
    }
    this.dayNames = dayNames;
  }

  @Override
  public CharSequence format(org.threeten.bp.DayOfWeek date) {
    int weekDay = date.getValue();  
    return dayNames[weekDay - 1];
  }
}
