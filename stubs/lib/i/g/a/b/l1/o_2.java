// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy (i.g.a.b.l1.o_2): nothing is loaded.
package i.g.a.b.l1;

public class o_2 {
}
