// Stand-in for AndroidX ActionBar under its short name f.b.k.a: p(title) setTitle, h() hide.
package f.b.k;

import androidx.appcompat.app.ActionBar;

public abstract class a extends ActionBar {
    /** setTitle */
    public void p(CharSequence title) {
        setTitle(title);
    }

    /** hide */
    public void h() {
        hide();
    }
}
