// Stand-in for the horizontal date strip's DatePickerListener (i.f.a.a.a): told the picked day.
package i.f.a.a;

import java.time.LocalDate;

public interface a {
    /** onDateSelected */
    default void a(LocalDate date) {
    }
}
