// Stand-in for ExoPlayer's TrackSelector (i.g.a.b.j1.j_2): a is told (a.a()) when the selection
// must be made again.
package i.g.a.b.j1;

public abstract class j_2 {
    public a a;

    public interface a {
        void a();
    }
}
