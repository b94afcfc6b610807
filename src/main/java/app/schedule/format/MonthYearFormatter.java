package app.schedule.format;

import app.schedule.CalendarDay;

public class MonthYearFormatter  implements MonthYearFormat {

  public final p.b.a.u.a formatter;

  public MonthYearFormatter() {
    // The "LLLL yyyy" pattern is given here without an explicit locale argument.
    formatter = p.b.a.u.a.b("LLLL yyyy");

  }

  @Override public CharSequence format(CalendarDay day) {
    return formatter.a(day.date);
  }
}
