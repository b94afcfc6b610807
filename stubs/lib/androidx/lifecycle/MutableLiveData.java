// Stand-in for AndroidX MutableLiveData (also f.p.o_2): a LiveData anyone may set (h).
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData() {
    }

    /** setValue */
    public void h(T value) {
        setValue(value);
    }
}
