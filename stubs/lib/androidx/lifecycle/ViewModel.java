// Stand-in for AndroidX ViewModel: data kept for an owner until the owner's store is cleared.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
