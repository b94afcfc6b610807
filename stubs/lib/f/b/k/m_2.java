// Stand-in for AndroidX AppCompatDelegateImpl (f.b.k.m_2): the activity's window, callback, title and support action bar.
package f.b.k;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

public class m_2 {
    /** the host */
    public Object d;
    /** the host's window */
    public Window f_4;
    /** the window's own callback */
    public Window.Callback g;
    /** the support action bar */
    public a i_3;
    /** menu inflater, made again after the action bar changes */
    public MenuInflater j;
    /** the title */
    public CharSequence k;

    private boolean subDecorInstalled;

    public m_2(Activity activity) {
        d = activity;
        f_4 = activity.getWindow();
        g = f_4.getCallback();
        k = activity.getTitle();
    }

    /** ensureSubDecor: when the theme gives the window an action bar, the support bar wraps it (w). */
    public void F() {
        if (subDecorInstalled) {
            return;
        }
        subDecorInstalled = true;
        if (i_3 == null && d instanceof Activity && ((Activity) d).getActionBar() != null) {
            i_3 = new w((Activity) d);
        }
    }

    /** invalidateOptionsMenu */
    public void g() {
        if (d instanceof Activity) {
            ((Activity) d).invalidateOptionsMenu();
        }
    }

    public a actionBar() {
        F();
        return i_3;
    }
}
