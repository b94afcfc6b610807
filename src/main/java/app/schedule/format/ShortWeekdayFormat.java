package app.schedule.format;

import java.util.Locale;

import p.b.a.u.j_2;

public final class ShortWeekdayFormat implements WeekdayFormat {


  /**
   * The default locale is read on each call, so a locale change applies to the next format.
   */
  @Override public CharSequence format(p.b.a.b date) {
    j_2 textStyle = j_2.SHORT;
    Locale locale = Locale.getDefault();
    p.b.a.u.b builder = new p.b.a.u.b();
    // add the field
    p.b.a.w.a dayOfWeekField = p.b.a.w.a.DAY_OF_WEEK;

    builder.i(dayOfWeekField, textStyle);


    return builder.q(locale).a(date);
  }
}
