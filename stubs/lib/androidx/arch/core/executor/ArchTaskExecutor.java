// Stand-in for AndroidX ArchTaskExecutor: getInstance() the instance, mDelegate.postToMainThread(runnable) posts to the main thread.
package androidx.arch.core.executor;

public class ArchTaskExecutor {
    private static ArchTaskExecutor instance;

    public final DefaultTaskExecutor mDelegate = new DefaultTaskExecutor();

    public static synchronized ArchTaskExecutor getInstance() {
        if (instance == null) {
            instance = new ArchTaskExecutor();
        }
        return instance;
    }
}
