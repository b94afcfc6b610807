// Stand-in for ThreeTen's DateTimeFormatter (p.b.a.u.a): hands on to java.time's formatter.
package p.b.a.u;

import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.Locale;

public final class a {
    public final DateTimeFormatter a;

    a(DateTimeFormatter formatter) {
        this.a = formatter;
    }

    // of pattern
    public static a b(String pattern) {
        return new a(DateTimeFormatter.ofPattern(pattern));
    }

    // of pattern in a locale
    public static a c(String pattern, Locale locale) {
        return new a(DateTimeFormatter.ofPattern(pattern, locale));
    }

    // format
    public String a(TemporalAccessor temporal) {
        return a.format(temporal);
    }
}
