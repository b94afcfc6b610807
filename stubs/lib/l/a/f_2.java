// Stand-in for RxJava's Observer (l.a.f_2): b on subscribe, d next, c error, a complete.
package l.a;

public interface f_2<T> {
    void b(l.a.j.b d);

    void d(T t);

    void c(Throwable e);

    void a();
}
