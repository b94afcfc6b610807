// Stand-in for the month calendar's CalendarDay (i.i.a.b; com.prolificinteractive.materialcalendarview.CalendarDay extends it): one date, field b.
package i.i.a;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.threeten.bp.LocalDate;

public class b {
    public final LocalDate b;

    public b(LocalDate date) {
        b = date;
    }

    /** from(date) */
    public static b a(LocalDate date) {
        return CalendarDay.from(date);
    }

    /** The same date as java.time, for the calendar's own arithmetic. */
    public java.time.LocalDate t() {
        return java.time.LocalDate.of(b.getYear(), b.getMonthValue(), b.getDayOfMonth());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b && t().equals(((b) o).t());
    }

    @Override
    public int hashCode() {
        return t().hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + b.getYear() + "-" + b.getMonthValue() + "-" + b.getDayOfMonth() + "}";
    }
}
