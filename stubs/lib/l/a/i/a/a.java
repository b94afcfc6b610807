// Stand-in for RxAndroid's AndroidSchedulers (l.a.i.a.a): a() posts to the main looper.
package l.a.i.a;

import android.os.Handler;
import android.os.Looper;

public final class a {
    static final l.a.g MAIN = new l.a.g() {
        @Override
        public void b(Runnable task) {
            new Handler(Looper.getMainLooper()).post(task);
        }
    };

    public static l.a.g a() {
        return MAIN;
    }
}
