// Stand-in for AndroidX ActionBar (f.b.k.a extends it): the support action bar's title and visibility.
package androidx.appcompat.app;

public abstract class ActionBar {
    public abstract void setTitle(CharSequence title);

    public abstract CharSequence getTitle();

    public abstract void hide();
}
