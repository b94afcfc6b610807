// Stand-in for ExoPlayer's wake/wifi lock manager (i.g.a.b.y0): a is enabled.
package i.g.a.b;

public class y0 {
    public boolean a;
}
