// Stand-in for RxJava's Disposable (l.a.j.b).
package l.a.j;

public interface b {
    // dispose
    void f();

    // is disposed
    boolean g();
}
