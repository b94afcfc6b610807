// Stand-in for AndroidX AppCompatDelegateImpl: the activity's window, callback, title and support action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

public class AppCompatDelegateImpl {
    public Object mHost;
    public Window mWindow;
    /** the window's own callback */
    public Window.Callback mAppCompatWindowCallback;
    /** the support action bar */
    public ActionBar mActionBar;
    /** menu inflater, made again after the action bar changes */
    public MenuInflater mMenuInflater;
    public CharSequence mTitle;

    private boolean subDecorInstalled;

    public AppCompatDelegateImpl(Activity activity) {
        mHost = activity;
        mWindow = activity.getWindow();
        mAppCompatWindowCallback = mWindow.getCallback();
        mTitle = activity.getTitle();
    }

    /** When the theme gives the window an action bar, the support bar wraps it (WindowDecorActionBar). */
    public void initWindowDecorActionBar() {
        if (subDecorInstalled) {
            return;
        }
        subDecorInstalled = true;
        if (mActionBar == null && mHost instanceof Activity && ((Activity) mHost).getActionBar() != null) {
            mActionBar = new WindowDecorActionBar((Activity) mHost);
        }
    }

    public void invalidateOptionsMenu() {
        if (mHost instanceof Activity) {
            ((Activity) mHost).invalidateOptionsMenu();
        }
    }

    public ActionBar getSupportActionBar() {
        initWindowDecorActionBar();
        return mActionBar;
    }
}
