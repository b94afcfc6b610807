// Stand-in for ExoPlayer's handler wrapper (i.g.a.b.m1.b0): a the handler, c(what) sends a message.
package i.g.a.b.m1;

import android.os.Handler;

public class b0 {
    public final Handler a;

    public b0(Handler handler) {
        this.a = handler;
    }

    public boolean c(int what) {
        return a.sendEmptyMessage(what);
    }
}
