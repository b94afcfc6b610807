// Stand-in for the horizontal date strip's inner listener (i.f.a.a.b): the day list tells the picker which day is selected.
package i.f.a.a;

import java.time.LocalDate;

public interface b {
    void a(LocalDate date);
}
