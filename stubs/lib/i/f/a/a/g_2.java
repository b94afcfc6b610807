// Stand-in for the horizontal date strip's R.attr (i.f.a.a.g_2): the theme colours it reads, merged into the app's R.
package i.f.a.a;

import com.school.mobile.R;

public final class g_2 {
    public static final int primaryTextColor = R.attr.primaryTextColor;
    public static final int secundaryTextColor = R.attr.secundaryTextColor;
    public static final int colorPrimary = R.attr.colorPrimary;
}
