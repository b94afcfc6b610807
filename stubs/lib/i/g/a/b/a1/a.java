// Stand-in for ExoPlayer's AnalyticsCollector (i.g.a.b.a1.a): passes player events to its
// listeners b and tracks the media periods (e.a) a source reports created (s) and released (t).
package i.g.a.b.a1;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import i.g.a.b.q0;

public class a implements q0.a {
    public final i.g.a.b.m1.f_2 clock;
    public final CopyOnWriteArraySet<q0.a> b = new CopyOnWriteArraySet<>();
    public final c e = new c();

    public a(i.g.a.b.m1.f_2 clock) {
        this.clock = clock;
    }

    @Override
    public void d(boolean playWhenReady, int playbackState) {
        for (q0.a l : b) {
            l.d(playWhenReady, playbackState);
        }
    }

    @Override
    public void m(i.g.a.b.a0 error) {
        for (q0.a l : b) {
            l.m(error);
        }
    }

    // media period created
    public void s(int windowIndex, Object periodId) {
        e.a.add(new a_2(periodId, windowIndex));
    }

    // media period released
    public void t(int windowIndex, Object periodId) {
        e.a.removeIf(p -> p.c == windowIndex && p.a == periodId);
    }

    /** A tracked media period: a its id, c its window. */
    public static class a_2 {
        public final Object a;
        public final int c;

        public a_2(Object periodId, int windowIndex) {
            this.a = periodId;
            this.c = windowIndex;
        }
    }

    /** The tracked media periods. */
    public static class c {
        public final ArrayList<a_2> a = new ArrayList<>();
    }
}
