// Stand-in for Play services' TaskExecutors (i.g.a.c.j.i_2): a runs work on the main thread.
package i.g.a.c.j;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class i_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
