// Stand-in for Joda-Time's DateTime (p.a.a.b): an instant in the default zone, held as java.time.
package p.a.a;

import java.time.ZonedDateTime;

public class b {
    public final ZonedDateTime a;

    // now
    public b() {
        this.a = ZonedDateTime.now();
    }

    public b(ZonedDateTime a) {
        this.a = a;
    }
}
