// Stand-in for AndroidX DefaultTaskExecutor (f.c.a.a.b): b(runnable) posts it to the main looper.
package f.c.a.a;

import android.os.Handler;
import android.os.Looper;

public class b {
    public void b(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
