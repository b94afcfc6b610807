// Stand-in for ExoPlayer's ExoPlaybackException (i.g.a.b.a0): b the type (0 source), f the cause.
package i.g.a.b;

public class a0 extends Exception {
    public final int b;
    public final Throwable f;

    public a0(int type, Throwable cause) {
        super(cause);
        this.b = type;
        this.f = cause;
    }
}
