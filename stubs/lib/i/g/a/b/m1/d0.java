// Stand-in for ExoPlayer's Util (i.g.a.b.m1.d0): a_4 the SDK level, e the device description.
package i.g.a.b.m1;

import android.os.Build;

public final class d0 {
    public static final int a_4 = Build.VERSION.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a_4;
}
