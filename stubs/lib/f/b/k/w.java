// Stand-in for AndroidX WindowDecorActionBar (f.b.k.w): the support bar over the window decor's own action bar.
package f.b.k;

import android.app.Activity;

public class w extends a {
    private final android.app.ActionBar bar;

    public w(Activity activity) {
        bar = activity.getActionBar();
    }

    @Override
    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    @Override
    public CharSequence getTitle() {
        return bar.getTitle();
    }

    @Override
    public void hide() {
        bar.hide();
    }
}
