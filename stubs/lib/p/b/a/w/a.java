// Stand-in for ThreeTen's ChronoField (p.b.a.w.a); names match java.time.temporal.ChronoField.
package p.b.a.w;

public enum a {
    DAY_OF_WEEK
}
