// Stand-in for ExoPlayer's DefaultLoadControl (i.g.a.b.x): nothing is buffered, so it holds nothing.
package i.g.a.b;

public class x {
}
