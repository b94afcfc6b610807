// Stand-in for ThreeTen's DayOfWeek (p.b.a.b): hands on to java.time.DayOfWeek.
package p.b.a;

import java.time.DayOfWeek;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalQuery;
import java.time.temporal.ValueRange;

public enum b implements TemporalAccessor {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;

    DayOfWeek java() {
        return DayOfWeek.of(ordinal() + 1);
    }

    // value 1 (Monday) to 7 (Sunday)
    public int u() {
        return ordinal() + 1;
    }

    @Override
    public boolean isSupported(TemporalField field) {
        return java().isSupported(field);
    }

    @Override
    public long getLong(TemporalField field) {
        return java().getLong(field);
    }

    @Override
    public ValueRange range(TemporalField field) {
        return java().range(field);
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        return java().query(query);
    }
}
