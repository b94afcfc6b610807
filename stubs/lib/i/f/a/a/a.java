// Stand-in for the horizontal date strip's DatePickerListener (i.f.a.a.a): told the picked day.
package i.f.a.a;

import org.joda.time.DateTime;

public interface a {
    /** onDateSelected */
    void a(DateTime date);
}
