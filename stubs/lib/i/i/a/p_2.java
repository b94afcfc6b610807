// Stand-in for the month calendar's OnMonthChangedListener (i.i.a.p_2).
package i.i.a;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public interface p_2 {
    void a(MaterialCalendarView widget, b date);
}
