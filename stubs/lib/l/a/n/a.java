// Stand-in for RxJava's Schedulers (l.a.n.a): a_4 is the io scheduler, a pool of daemon threads.
package l.a.n;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class a {
    public static final l.a.g a_4 = new l.a.g() {
        final ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "io-scheduler");
            t.setDaemon(true);
            return t;
        });

        @Override
        public void b(Runnable task) {
            pool.execute(task);
        }
    };
}
