// Stand-in for ExoPlayer's DefaultRenderersFactory (i.g.a.b.z): holds the context; makes no renderers.
package i.g.a.b;

import android.content.Context;

public class z {
    public final Context a;

    public z(Context context) {
        this.a = context;
    }
}
