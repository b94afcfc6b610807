// Stand-in for AndroidX FragmentTransaction: replace, add to back stack, commit.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    public abstract FragmentTransaction replace(int containerViewId, Fragment fragment, String tag);

    public abstract FragmentTransaction addToBackStack(String name);

    public abstract int commit();
}
