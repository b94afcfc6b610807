package app.schedule.format;

import java.util.Locale;

import app.schedule.CalendarDay;

public class DayOfMonthFormatter implements DayOfMonthFormat {

  public final p.b.a.u.a formatter;

  public DayOfMonthFormatter() {

    // The default locale is captured once here. Later changes to it are not picked up.
    formatter = p.b.a.u.a.c("d", Locale.getDefault());

  }

  public String formatDay(CalendarDay day) {
    return formatter.a(day.date);
  }
}
