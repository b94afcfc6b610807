// Stand-in for AndroidX AppCompatActivity (f.b.k.j_2 extends it): a FragmentActivity with the delegate that owns the support action bar.
package androidx.appcompat.app;

import f.b.k.m_2;
import f.m.d.e_2;

public class AppCompatActivity extends e_2 {
    private m_2 appCompatDelegate;

    /** getDelegate */
    public m_2 q() {
        if (appCompatDelegate == null) {
            appCompatDelegate = new m_2(this);
        }
        return appCompatDelegate;
    }

    /** getSupportActionBar */
    public f.b.k.a r() {
        return q().actionBar();
    }

    public ActionBar getSupportActionBar() {
        return r();
    }
}
