// Stand-in for ExoPlayer's audio focus manager (i.g.a.b.r) with focus handling off (its default):
// no focus is requested or held, so play-when-ready passes straight through. c is its player.
package i.g.a.b;

public class r {
    public w0 c;

    public r(w0 player) {
        this.c = player;
    }

    // player command for play-when-ready (1 play, -1 do not play)
    public int b(boolean playWhenReady) {
        return playWhenReady ? 1 : -1;
    }

    // abandon focus: none is held
    public void a() {
    }
}
