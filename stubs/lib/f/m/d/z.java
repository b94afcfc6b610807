// Stand-in for AndroidX FragmentTransaction (f.m.d.z): f(container, fragment, tag) replace, c(name) add to back stack, d() commit.
package f.m.d;

import androidx.fragment.app.Fragment;

public abstract class z {
    /** replace */
    public abstract z f(int containerViewId, Fragment fragment, String tag);

    /** addToBackStack */
    public abstract z c(String name);

    /** commit */
    public abstract int d();
}
