// Stand-in for ThreeTen's TextStyle (p.b.a.u.j_2); names match java.time.format.TextStyle.
package p.b.a.u;

public enum j_2 {
    FULL, FULL_STANDALONE, SHORT, SHORT_STANDALONE, NARROW, NARROW_STANDALONE
}
