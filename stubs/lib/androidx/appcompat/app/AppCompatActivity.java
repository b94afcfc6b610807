// Stand-in for AndroidX AppCompatActivity: a FragmentActivity with the delegate that owns the support action bar.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private AppCompatDelegateImpl appCompatDelegate;

    public AppCompatDelegateImpl getDelegate() {
        if (appCompatDelegate == null) {
            appCompatDelegate = new AppCompatDelegateImpl(this);
        }
        return appCompatDelegate;
    }

    public ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }
}
