package e.a.a.a;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import f.m.d.e_2;

/**
 * Shortcuts for the view model providers. An activity's provider keeps one view model per class,
 * so the activity and all its fragments share it; a fragment's own provider is kept per fragment.
 */
public class a {

    // the activity's provider with the default factory
    public static ViewModelProvider i0(e_2 activity) {
        return new ViewModelProvider(activity);
    }

    // a null factory means the default one
    public static ViewModelProvider j0(e_2 activity, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(activity, factory);
    }

    public static ViewModelProvider h0(Fragment fragment, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(fragment, factory);
    }
}
