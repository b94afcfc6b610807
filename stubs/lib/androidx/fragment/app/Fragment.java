// Stand-in for AndroidX Fragment (both member sets): a screen part with its own lifecycle and a view lifecycle, run by f.m.d.r.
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

import f.m.d.e_2;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    /** Set by D (onCreate) to show the base method ran. */
    public boolean E;

    // private, so no field of the base hides a package or class name in the subclasses' code
    private e_2 host;
    private Lifecycle lifecycle = new Lifecycle();
    private ViewModelStore store;
    private boolean created;
    private View view;
    private Lifecycle viewLifecycle;
    private LifecycleOwner viewOwner;
    private int containerId;

    public Fragment() {
    }

    /** getActivity */
    public e_2 h() {
        return host;
    }

    public e_2 getActivity() {
        return host;
    }

    /** getContext */
    public Context l() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    /** getViewLifecycleOwner */
    public LifecycleOwner x() {
        if (viewOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewOwner;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        return x();
    }

    /** getString */
    public String w(int resId) {
        return host.getString(resId);
    }

    /** startActivity */
    public void s0(Intent intent) {
        host.startActivity(intent);
    }

    /** onCreate */
    public void D(Bundle savedInstanceState) {
        E = true;
    }

    /** onCreateView */
    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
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

    // ---- called by the fragment manager (f.m.d.r) ----

    /** Attaches to the host, creates once, makes the view into the container and follows the host's state. */
    public void performAdd(e_2 activity, int containerId, ViewGroup container, Lifecycle.State hostState) {
        host = activity;
        this.containerId = containerId;
        if (!created) {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                lifecycle = new Lifecycle();
            }
            E = false;
            D(null);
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
            View made = M(activity.getLayoutInflater(), container, null);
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
