// Stand-in for ExoPlayer's EventLogger (i.g.a.b.m1.m_2): logs state changes and errors.
package i.g.a.b.m1;

import android.util.Log;

import i.g.a.b.a0;
import i.g.a.b.q0;

public class m_2 implements q0.a {
    public final i.g.a.b.j1.c trackSelector;

    public m_2(i.g.a.b.j1.c trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override
    public void d(boolean playWhenReady, int playbackState) {
        // Logs the raw state number; the library logs its name.
        Log.d("EventLogger", "state [" + playWhenReady + ", " + playbackState + "]");
    }

    @Override
    public void m(a0 error) {
        Log.e("EventLogger", "playerFailed", error);
    }
}
