// Stand-in for ThreeTen's DateTimeFormatterBuilder (p.b.a.u.b): hands on to java.time's builder.
package p.b.a.u;

import java.time.format.DateTimeFormatterBuilder;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.util.Locale;

public final class b {
    public final DateTimeFormatterBuilder a = new DateTimeFormatterBuilder();

    // append text
    public b i(p.b.a.w.a field, j_2 style) {
        a.appendText(ChronoField.valueOf(field.name()), TextStyle.valueOf(style.name()));
        return this;
    }

    // to formatter
    public a q(Locale locale) {
        return new a(a.toFormatter(locale));
    }
}
