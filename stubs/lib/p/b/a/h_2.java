// Stand-in for ThreeTen's Month (p.b.a.h_2).
package p.b.a;

public enum h_2 {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER
}
