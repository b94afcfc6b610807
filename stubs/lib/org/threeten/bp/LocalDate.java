// Stand-in for ThreeTen's LocalDate (org.threeten.bp.LocalDate): the same class as p.b.a.e_2,
// handing on to java.time.LocalDate.
package org.threeten.bp;

import p.b.a.e_2;

public class LocalDate extends e_2 {

    public LocalDate(java.time.LocalDate date) {
        super(date);
    }

    public static LocalDate of(int year, int month, int day) {
        return new LocalDate(java.time.LocalDate.of(year, month, day));
    }

    public static LocalDate now() {
        return new LocalDate(java.time.LocalDate.now());
    }

    // month 1-12
    public int K() {
        return c;
    }
}
