// Stand-in for AndroidX FragmentManager: runs transactions in the activity's containers and keeps the back stack.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity host;
    private final List<Fragment> added = new ArrayList<>();
    private final List<BackStackRecord> backStack = new ArrayList<>();
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    /** Replaces what each op's container shows; replaced fragments lose their views. */
    int execute(BackStackRecord record) {
        for (BackStackRecord.Op op : record.ops) {
            for (Fragment old : new ArrayList<>(added)) {
                if (old.getContainerId() == op.containerId && old != op.fragment) {
                    added.remove(old);
                    op.removed.add(old);
                    if (record.addToBackStack) {
                        old.performDestroyView();
                    } else {
                        old.performDestroy();
                    }
                }
            }
            add(op.fragment, op.containerId);
        }
        if (record.addToBackStack) {
            backStack.add(record);
            return backStack.size() - 1;
        }
        return -1;
    }

    private void add(Fragment fragment, int containerId) {
        if (!added.contains(fragment)) {
            added.add(fragment);
        }
        ViewGroup container = (ViewGroup) host.findViewById(containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId)
                    + " for fragment " + fragment);
        }
        fragment.performAdd(host, containerId, container, state);
    }

    /** Undoes the last back-stack transaction; false when there is none. */
    boolean popBackStack() {
        // Pops at once and reports success, as popBackStackImmediate does in AndroidX; there
        // popBackStack is public, returns nothing and only schedules the pop.
        if (backStack.isEmpty()) {
            return false;
        }
        BackStackRecord record = backStack.remove(backStack.size() - 1);
        for (int i = record.ops.size() - 1; i >= 0; i--) {
            BackStackRecord.Op op = record.ops.get(i);
            if (added.remove(op.fragment)) {
                op.fragment.performDestroy();
            }
            for (Fragment old : op.removed) {
                add(old, op.containerId);
            }
        }
        return true;
    }

    /** Follows the activity's state. */
    void dispatch(Lifecycle.State newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.performState(newState);
        }
        if (newState == Lifecycle.State.DESTROYED) {
            added.clear();
            backStack.clear();
        }
    }
}
