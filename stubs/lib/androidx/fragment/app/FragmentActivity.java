// Stand-in for AndroidX FragmentActivity: lifecycle, view-model store and fragment manager of an activity.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class FragmentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    // private, so no field of the base hides a package or class name in the subclasses' code
    private final Lifecycle lifecycle = new Lifecycle();
    private final ViewModelStore store = new ViewModelStore();
    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }

    private void moveTo(Lifecycle.State state) {
        if (state.isAtLeast(lifecycle.getCurrentState())) {
            lifecycle.setCurrentState(state);
            fragments.dispatch(state);
        } else {
            fragments.dispatch(state);
            lifecycle.setCurrentState(state);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moveTo(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        moveTo(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        moveTo(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        moveTo(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        moveTo(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        moveTo(Lifecycle.State.DESTROYED);
        store.clear();
        super.onDestroy();
    }

    /** The back key first returns to the fragment before the last back-stack transaction. */
    @Override
    public void onBackPressed() {
        if (!fragments.popBackStack()) {
            super.onBackPressed();
        }
    }
}
