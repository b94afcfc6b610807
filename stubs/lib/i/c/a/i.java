// Stand-in for Glide's RequestManager (i.c.a.i): starts a load request for a URL.
package i.c.a;

import android.content.Context;

public class i {
    public final Context a;

    public i(Context context) {
        a = context;
    }

    /** load(url) */
    public h_2 m(String url) {
        return new h_2(a, url);
    }

    public h_2 load(String url) {
        return m(url);
    }
}
