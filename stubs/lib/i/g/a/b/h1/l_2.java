// Stand-in for ExoPlayer's base media source (i.g.a.b.h1.l_2): keeps the event listeners with
// their handlers; preparing creates one media period (window 0) and tells them.
package i.g.a.b.h1;

import android.os.Handler;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class l_2 implements s {
    public final Map<i.g.a.b.a1.a, Handler> listeners = new ConcurrentHashMap<>();
    public Object period;

    @Override
    public void i(Handler handler, i.g.a.b.a1.a listener) {
        listeners.put(listener, handler);
    }

    @Override
    public void g(i.g.a.b.a1.a listener) {
        listeners.remove(listener);
    }

    @Override
    public void b() throws IOException {
        final Object id = new Object();
        period = id;
        listeners.forEach((l, h) -> h.post(() -> l.s(0, id)));
    }

    @Override
    public void c() {
        final Object id = period;
        period = null;
        if (id != null) {
            listeners.forEach((l, h) -> h.post(() -> l.t(0, id)));
        }
    }
}
