// Stand-in for AndroidX ContextCompat under its short name f.h.f.a: b(context, colorRes) is getColor.
package f.h.f;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a extends ContextCompat {
    /** getColor */
    public static int b(Context context, int id) {
        return getColor(context, id);
    }
}
