// Stand-in for Play services' OnCompleteListener (i.g.a.c.j.c).
package i.g.a.c.j;

public interface c<T> {
    void a(g_2<T> task);
}
