// Stand-in for Play services' Task (i.g.a.c.j.g_2): j() successful, h() result, g() exception.
package i.g.a.c.j;

public abstract class g_2<T> {
    public abstract boolean j();

    public abstract T h();

    public abstract Exception g();
}
