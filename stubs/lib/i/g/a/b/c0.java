// Stand-in for ExoPlayer's player implementation (i.g.a.b.c0): holds the playback info t and
// play-when-ready, tells listeners of changes; e takes the internal player's updates on the
// application looper (arg1 = operations acknowledged, obj = error or null).
package i.g.a.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class c0 {
    public final CopyOnWriteArrayList<q0.a> listeners = new CopyOnWriteArrayList<>();
    public final Handler e;
    public final d0 f;
    public m0 t = new m0(0, 0, 1, null);
    public boolean playWhenReady;
    // pending operation acks
    public int o;
    // pending prepare
    public boolean p;

    public c0(i.g.a.b.j1.c trackSelector, Looper looper) {
        e = new Handler(looper, msg -> {
            o -= msg.arg1;
            if (o == 0) {
                p = false;
                W(new m0(t.c, t.d, msg.obj == null ? 3 : 1, (a0) msg.obj), false, 0, 0, false);
            }
            return true;
        });
        f = new d0(trackSelector, e);
    }

    // playback info with the given state
    public m0 b(boolean resetPosition, boolean resetState, boolean resetError, int playbackState) {
        return new m0(resetPosition ? 0 : t.c, resetPosition ? 0 : t.d, playbackState, resetError ? null : t.f);
    }

    public void setPlayWhenReady(boolean value) {
        if (playWhenReady != value) {
            playWhenReady = value;
            for (q0.a l : listeners) {
                l.d(playWhenReady, t.e);
            }
        }
    }

    // update playback info and tell the listeners
    public void W(m0 info, boolean positionDiscontinuity, int discontinuityReason, int timelineChangeReason,
                  boolean seekProcessed) {
        m0 old = t;
        t = info;
        if (info.f != null && old.f != info.f) {
            for (q0.a l : listeners) {
                l.m(info.f);
            }
        }
        if (old.e != info.e) {
            for (q0.a l : listeners) {
                l.d(playWhenReady, info.e);
            }
        }
    }
}
