// Stand-in for ExoPlayer's DefaultBandwidthMeter (i.g.a.b.l1.l_2): j(ctx) the shared one; it
// measures nothing and keeps its listeners (a add, b remove).
package i.g.a.b.l1;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public class l_2 {
    static l_2 instance;
    public final CopyOnWriteArraySet<i.g.a.b.a1.a> listeners = new CopyOnWriteArraySet<>();

    public static synchronized l_2 j(Context context) {
        if (instance == null) {
            instance = new l_2();
        }
        return instance;
    }

    public void a(i.g.a.b.a1.a listener) {
        listeners.add(listener);
    }

    public void b(i.g.a.b.a1.a listener) {
        listeners.remove(listener);
    }
}
