// Stand-in for ExoPlayer's DefaultExtractorsFactory (i.g.a.b.e1.f_2): nothing is extracted.
package i.g.a.b.e1;

public class f_2 {
}
