// Stand-in for ThreeTen's LocalDate (p.b.a.e_2): hands on to java.time.LocalDate. Every instance
// is an org.threeten.bp.LocalDate, so both names reach the same object; java.time.LocalDate.from
// reads one through TemporalAccessor.
package p.b.a;

import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalQuery;
import java.time.temporal.ValueRange;

public class e_2 implements TemporalAccessor {
    public final java.time.LocalDate a;
    // year
    public final int b_3;
    // month 1-12
    public final int c;
    // day of month
    public final int d_3;

    protected e_2(java.time.LocalDate date) {
        this.a = date;
        this.b_3 = date.getYear();
        this.c = date.getMonthValue();
        this.d_3 = date.getDayOfMonth();
    }

    // now
    public static e_2 T() {
        return new org.threeten.bp.LocalDate(java.time.LocalDate.now());
    }

    // of
    public static e_2 V(int year, h_2 month, int day) {
        return new org.threeten.bp.LocalDate(java.time.LocalDate.of(year, month.ordinal() + 1, day));
    }

    @Override
    public boolean isSupported(TemporalField field) {
        return a.isSupported(field);
    }

    @Override
    public long getLong(TemporalField field) {
        return a.getLong(field);
    }

    @Override
    public ValueRange range(TemporalField field) {
        return a.range(field);
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        return a.query(query);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && a.equals(((e_2) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
