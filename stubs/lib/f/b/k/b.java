// Stand-in for AndroidX ActionBarDrawerToggle.Delegate (f.b.k.b): where the drawer toggle shows its indicator.
package f.b.k;

import android.graphics.drawable.Drawable;

public interface b {
    /** setActionBarUpIndicator */
    void a(Drawable indicator, int contentDescription);

    /** isNavigationVisible */
    boolean b();
}
