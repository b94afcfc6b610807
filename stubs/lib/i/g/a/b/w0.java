// Stand-in for ExoPlayer's SimpleExoPlayer (i.g.a.b.w0): holds the parts PlayerActivity reads and
// writes (player c, media source D, analytics m, audio helpers n/o, locks p/q, surface t) and the
// play-when-ready, window and position state; it decodes nothing.
package i.g.a.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.util.Collections;
import java.util.List;

public class w0 implements q0 {
    public final Looper looper;
    public final c0 c;
    public final Handler d;
    public final i.g.a.b.l1.l_2 l;
    public final i.g.a.b.a1.a m;
    public final q_2 n;
    public final r o;
    public final y0 p = new y0();
    public final y0 q = new y0();
    public Surface t;
    // owns surface
    public boolean u_2;
    public i.g.a.b.h1.s D;
    public List<Object> E = Collections.emptyList();
    // priority task manager registered
    public boolean J;

    public w0(Context context, z renderersFactory, i.g.a.b.j1.c trackSelector, x loadControl,
              i.g.a.b.l1.l_2 bandwidthMeter, i.g.a.b.a1.a analyticsCollector, i.g.a.b.m1.f_2 clock,
              Looper looper) {
        this.looper = looper;
        this.c = new c0(trackSelector, looper);
        this.d = new Handler(looper);
        this.l = bandwidthMeter;
        this.m = analyticsCollector;
        this.n = new q_2(context, this);
        this.o = new r(this);
        c.listeners.add(analyticsCollector);
        bandwidthMeter.a(analyticsCollector);
    }

    // verify application thread
    public void S() {
        if (Looper.myLooper() != looper) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread");
        }
    }

    @Override
    public void e(boolean playWhenReady) {
        S();
        R(playWhenReady, o.b(playWhenReady));
    }

    // update play when ready with the audio focus command (-1 do not play)
    public void R(boolean playWhenReady, int playerCommand) {
        boolean play = playWhenReady && playerCommand != -1;
        n.b(play);
        c.setPlayWhenReady(play);
    }

    @Override
    public boolean l() {
        return c.playWhenReady;
    }

    @Override
    public void j(int windowIndex, long positionMs) {
        S();
        c.t = new m0(windowIndex, positionMs, c.t.e, c.t.f);
    }

    @Override
    public void v(q0.a listener) {
        c.listeners.add(listener);
    }

    @Override
    public void E(q0.a listener) {
        c.listeners.remove(listener);
    }

    @Override
    public long J() {
        return c.t.d;
    }

    @Override
    public int G() {
        return c.t.c;
    }

    // remove surface callbacks: none are set, as nothing is drawn
    public void L() {
    }
}
