// Stand-in for AndroidX BackStackRecord (f.m.d.a): a transaction of one fragment manager, run when committed.
package f.m.d;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class a extends z {
    static class Op {
        final int containerId;
        final Fragment fragment;
        final List<Fragment> removed = new ArrayList<>();

        Op(int containerId, Fragment fragment) {
            this.containerId = containerId;
            this.fragment = fragment;
        }
    }

    final r manager;
    final List<Op> ops = new ArrayList<>();
    boolean addToBackStack;
    String name;
    private boolean committed;

    public a(r manager) {
        this.manager = manager;
    }

    @Override
    public z f(int containerViewId, Fragment fragment, String tag) {
        ops.add(new Op(containerViewId, fragment));
        return this;
    }

    @Override
    public z c(String name) {
        addToBackStack = true;
        this.name = name;
        return this;
    }

    @Override
    public int d() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        return manager.execute(this);
    }
}
