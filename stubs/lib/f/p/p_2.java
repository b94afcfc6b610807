// Stand-in for AndroidX Observer under its short name f.p.p_2: a(value) is onChanged.
package f.p;

public interface p_2<T> {
    void a(T value);
}
