// Stand-in for ExoPlayer's internal player (i.g.a.b.d0): runs on its own thread i_3, reached via
// h. Messages: 0 prepare the source in obj, 11 tracks invalidated, 7 release (sets x, notifies).
// It decodes nothing: a prepared source is reported ready to the player's handler.
package i.g.a.b;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import java.io.IOException;

import i.g.a.b.h1.s;
import i.g.a.b.m1.b0;

public class d0 implements i.g.a.b.j1.j_2.a {
    public final HandlerThread i_3;
    public final b0 h;
    public final Handler eventHandler;
    public s source;
    // released
    public boolean x;

    public d0(i.g.a.b.j1.c trackSelector, Handler eventHandler) {
        this.eventHandler = eventHandler;
        i_3 = new HandlerThread("ExoPlayerImplInternal:Handler", Process.THREAD_PRIORITY_AUDIO);
        i_3.start();
        h = new b0(new Handler(i_3.getLooper(), this::handle));
        trackSelector.a = this;
    }

    @Override
    public void a() {
        h.c(11);
    }

    boolean handle(Message msg) {
        switch (msg.what) {
            case 0:
                source = (s) msg.obj;
                a0 error = null;
                try {
                    source.b();
                } catch (IOException e) {
                    error = new a0(0, e);
                }
                eventHandler.obtainMessage(0, 1, 0, error).sendToTarget();
                break;
            case 7:
                if (source != null) {
                    source.c();
                    source = null;
                }
                synchronized (this) {
                    x = true;
                    notifyAll();
                }
                i_3.quit();
                break;
            default:
                // 11: nothing is decoded, so there are no tracks to select again
                break;
        }
        return true;
    }
}
