// Stand-in for AndroidX Lifecycle/LifecycleRegistry: an owner's state, told to its listeners on each change.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    /**
     * AndroidX observers get each event, such as ON_START, in turn; this listener gets only the
     * new state, so CREATED to RESUMED is one call.
     */
    public interface Listener {
        void onStateChanged(State state);
    }

    private State state = State.INITIALIZED;
    private final List<Listener> listeners = new ArrayList<>();

    public State getCurrentState() {
        return state;
    }

    /** A new listener hears the current state at once. */
    public void addObserver(Listener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        listener.onStateChanged(state);
    }

    public void removeObserver(Listener listener) {
        listeners.remove(listener);
    }

    public void setCurrentState(State newState) {
        if (state == newState || state == State.DESTROYED) {
            return;
        }
        state = newState;
        for (Listener listener : new ArrayList<>(listeners)) {
            if (listeners.contains(listener)) {
                listener.onStateChanged(newState);
            }
        }
        if (newState == State.DESTROYED) {
            listeners.clear();
        }
    }
}
