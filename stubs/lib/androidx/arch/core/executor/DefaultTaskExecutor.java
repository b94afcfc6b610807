// Stand-in for AndroidX DefaultTaskExecutor: postToMainThread(runnable) posts it to the main looper.
package androidx.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

public class DefaultTaskExecutor {
    public void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
