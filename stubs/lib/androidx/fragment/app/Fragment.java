// Stand-in for AndroidX Fragment: a screen part with its own lifecycle and a view lifecycle, run by its FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    /** Set by onCreate to show the base method ran. */
    public boolean mCalled;

    // private, so no field of the base hides a package or class name in the subclasses' code
    private FragmentActivity host;
    private Lifecycle lifecycle = new Lifecycle();
    private ViewModelStore store;
    private boolean created;
    private View view;
    private Lifecycle viewLifecycle;
    private LifecycleOwner viewOwner;
    private int containerId;

    public Fragment() {
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewOwner;
    }

    public String getString(int resId) {
        return host.getString(resId);
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (store == null) {
            store = new ViewModelStore();
        }
        return store;
    }

    // ---- called by the fragment manager ----

    /** Attaches to the host, creates once, makes the view into the container and follows the host's state. */
    public void performAdd(FragmentActivity activity, int containerId, ViewGroup container, Lifecycle.State hostState) {
        host = activity;
        this.containerId = containerId;
        if (!created) {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                lifecycle = new Lifecycle();
            }
            mCalled = false;
            onCreate(null);
            created = true;
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
        }
        if (view == null && container != null) {
            viewLifecycle = new Lifecycle();
            final Lifecycle owned = viewLifecycle;
            viewOwner = new LifecycleOwner() {
                @Override
                public Lifecycle getLifecycle() {
                    return owned;
                }
            };
            View made = onCreateView(activity.getLayoutInflater(), container, null);
            if (made == null) {
                viewLifecycle = null;
                viewOwner = null;
            } else {
                view = made;
                if (made.getParent() == null) {
                    container.addView(made);
                }
                onViewCreated(made, null);
                viewLifecycle.setCurrentState(Lifecycle.State.CREATED);
            }
        }
        performState(hostState);
    }

    public int getContainerId() {
        return containerId;
    }

    /** Moves the fragment (and its view) to the host's state. */
    public void performState(Lifecycle.State state) {
        if (!created) {
            return;
        }
        if (state == Lifecycle.State.DESTROYED) {
            performDestroy();
            return;
        }
        if (state == Lifecycle.State.INITIALIZED) {
            state = Lifecycle.State.CREATED;
        }
        if (state.isAtLeast(lifecycle.getCurrentState())) {
            lifecycle.setCurrentState(state);
            if (viewLifecycle != null) {
                viewLifecycle.setCurrentState(state);
            }
        } else {
            if (viewLifecycle != null) {
                viewLifecycle.setCurrentState(state);
            }
            lifecycle.setCurrentState(state);
        }
    }

    /** Takes the view out of its container; its lifecycle (and so its observers) ends. */
    public void performDestroyView() {
        if (view == null) {
            return;
        }
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
        }
        viewLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        view = null;
        viewLifecycle = null;
        viewOwner = null;
    }

    /** Ends the fragment; it may be added again later as a fresh one. */
    public void performDestroy() {
        performDestroyView();
        if (!created) {
            return;
        }
        created = false;
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        if (store != null) {
            store.clear();
            store = null;
        }
    }
}
