// Stand-in for Glide's entry point (i.c.a.b, also com.bumptech.glide.Glide): gives the request manager for a context.
package i.c.a;

import android.app.Activity;
import android.content.Context;

public class b {

    /** Request manager for an activity. */
    public static i e(Activity activity) {
        return new i(activity);
    }

    /** Request manager for any context. */
    public static i d(Context context) {
        return new i(context);
    }
}
