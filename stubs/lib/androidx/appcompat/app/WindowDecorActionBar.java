// Stand-in for AndroidX WindowDecorActionBar: the support bar over the window decor's own action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class WindowDecorActionBar extends ActionBar {
    private final android.app.ActionBar bar;

    public WindowDecorActionBar(Activity activity) {
        bar = activity.getActionBar();
    }

    @Override
    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
