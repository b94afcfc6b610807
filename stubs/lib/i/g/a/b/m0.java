// Stand-in for ExoPlayer's PlaybackInfo (i.g.a.b.m0): window, position, state and error.
package i.g.a.b;

public class m0 {
    public final int c;
    public final long d;
    public final int e;
    public final a0 f;

    public m0(int windowIndex, long positionMs, int playbackState, a0 error) {
        this.c = windowIndex;
        this.d = positionMs;
        this.e = playbackState;
        this.f = error;
    }
}
