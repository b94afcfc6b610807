// Stand-in for AndroidX ToolbarActionBar (f.b.k.t): the support action bar shown by a Toolbar.
package f.b.k;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class t extends a {
    /** the window callback to install while the toolbar is the action bar */
    public final Window.Callback c;
    private final Toolbar toolbar;

    public t(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.toolbar = toolbar;
        this.c = callback;
        toolbar.setTitle(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public CharSequence getTitle() {
        return toolbar.getTitle();
    }

    @Override
    public void hide() {
        toolbar.setVisibility(View.GONE);
    }
}
