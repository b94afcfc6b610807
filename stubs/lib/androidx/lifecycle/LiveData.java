// Stand-in for AndroidX LiveData: holds a value and hands it to observers whose owner is at least STARTED.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    /** Marks "no value" for the held and the pending value. */
    public static final Object NOT_SET = new Object();

    // All state is transient: Gson (LoggedInUser holds one) writes a LiveData as {} and rebuilds it
    // through the no-arg constructor.
    /** Lock for the pending value. */
    public final transient Object mDataLock = new Object();
    /** Value handed over by postValue, set on the main thread by mPostValueRunnable. */
    public transient volatile Object mPendingData = NOT_SET;
    /** Runs on the main thread: sets the pending value. */
    public final transient Runnable mPostValueRunnable = new Runnable() {
        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            Object value;
            synchronized (mDataLock) {
                value = mPendingData;
                mPendingData = NOT_SET;
            }
            setValue((T) value);
        }
    };

    private transient volatile Object data = NOT_SET;
    private transient int version = -1;
    private transient Map<Observer<? super T>, Binding> bindings = new LinkedHashMap<>();

    public LiveData() {
    }

    /** The observer hears values while the owner is at least STARTED, until it is destroyed. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || bindings.containsKey(observer)) {
            return;
        }
        Binding binding = new Binding(owner, observer);
        bindings.put(observer, binding);
        owner.getLifecycle().addObserver(binding);
    }

    public void removeObserver(Observer<? super T> observer) {
        Binding binding = bindings.remove(observer);
        if (binding != null) {
            binding.owner.getLifecycle().removeObserver(binding);
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object value = data;
        return value == NOT_SET ? null : (T) value;
    }

    protected void setValue(T value) {
        version++;
        data = value;
        for (Binding binding : new ArrayList<>(bindings.values())) {
            binding.deliver();
        }
    }

    private class Binding implements Lifecycle.Listener {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int lastVersion = -1;

        Binding(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(Lifecycle.State state) {
            if (state == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
            } else {
                deliver();
            }
        }

        @SuppressWarnings("unchecked")
        void deliver() {
            if (bindings.get(observer) != this || data == NOT_SET || lastVersion >= version
                    || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                return;
            }
            lastVersion = version;
            observer.onChanged((T) data);
        }
    }
}
