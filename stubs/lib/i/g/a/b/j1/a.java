// Stand-in for ExoPlayer's AdaptiveTrackSelection (i.g.a.b.j1.a); d is its factory.
package i.g.a.b.j1;

public class a {
    public static class d {
    }
}
