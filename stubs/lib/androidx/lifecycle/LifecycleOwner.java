// Stand-in for AndroidX LifecycleOwner: anything with a Lifecycle (activity, fragment, fragment view).
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
