// Stand-in for AndroidX Observer (also f.p.p_2): onChanged is the same call as p_2.a.
package androidx.lifecycle;

import f.p.p_2;

public interface Observer<T> extends p_2<T> {
    void onChanged(T value);

    @Override
    default void a(T value) {
        onChanged(value);
    }
}
