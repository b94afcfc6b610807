// Stand-in for ExoPlayer's Player (i.g.a.b.q0) with its event listener q0.a: d(playWhenReady,
// state) on a state change, m(error) on a playback error. States: 1 idle, 2 buffering, 3 ready.
package i.g.a.b;

public interface q0 {
    // set play when ready
    void e(boolean playWhenReady);

    // play when ready
    boolean l();

    // seek to window and position
    void j(int windowIndex, long positionMs);

    // add listener
    void v(a listener);

    // remove listener
    void E(a listener);

    // current position
    long J();

    // current window index
    int G();

    interface a {
        default void d(boolean playWhenReady, int playbackState) {
        }

        default void m(a0 error) {
        }
    }
}
