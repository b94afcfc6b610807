// Stand-in for the horizontal date strip's R.layout (i.f.a.a.j_2): its layouts, merged into the app's R.
package i.f.a.a;

import com.school.mobile.R;

public final class j_2 {
    public static final int horizontal_picker = R.layout.horizontal_picker;
    public static final int horizontal_picker_day = R.layout.horizontal_picker_day;
}
