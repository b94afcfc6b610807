// Stand-in for AndroidX MutableLiveData under its short name f.p.o_2 (same class behaviour).
package f.p;

import androidx.lifecycle.MutableLiveData;

public class o_2<T> extends MutableLiveData<T> {
    public o_2() {
    }
}
