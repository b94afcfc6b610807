// Stand-in for AndroidX ActionBar: the support action bar's title.
package androidx.appcompat.app;

public abstract class ActionBar {
    public abstract void setTitle(CharSequence title);

    /** Told when another bar replaces this one; nothing is held to let go. */
    public void onDestroy() {
    }
}
