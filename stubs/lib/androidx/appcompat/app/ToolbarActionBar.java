// Stand-in for AndroidX ToolbarActionBar: the support action bar shown by a Toolbar.
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class ToolbarActionBar extends ActionBar {
    /** the window callback to install while the toolbar is the action bar */
    public final Window.Callback mWindowCallback;
    private final Toolbar toolbar;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.toolbar = toolbar;
        this.mWindowCallback = callback;
        toolbar.setTitle(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }
}
