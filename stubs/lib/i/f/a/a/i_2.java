// Stand-in for the horizontal date strip's R.id (i.f.a.a.i_2): its view ids, merged into the app's R.
package i.f.a.a;

import com.school.mobile.R;

public final class i_2 {
    public static final int rvDays = R.id.rvDays;
    public static final int vHover = R.id.vHover;
    public static final int tvMonth = R.id.tvMonth;
    public static final int tvToday = R.id.tvToday;
    public static final int tvWeekDay = R.id.tvWeekDay;
    public static final int tvDay = R.id.tvDay;
}
