// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (i.g.a.b.l1.n_2): holds the user agent.
package i.g.a.b.l1;

public class n_2 {
    public final String a;

    public n_2(String userAgent) {
        this.a = userAgent;
    }
}
