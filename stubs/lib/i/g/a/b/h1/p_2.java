// Stand-in for ExoPlayer's progressive media source (i.g.a.b.h1.p_2): holds the URI and its
// factories; it loads nothing, and preparing fails only when there is no URI.
package i.g.a.b.h1;

import android.net.Uri;

import java.io.IOException;

public class p_2 extends l_2 {
    public final Uri a;
    public final i.g.a.b.l1.n_2 dataSourceFactory;
    public final i.g.a.b.e1.f_2 extractorsFactory;
    public final i.g.a.b.l1.o_2 loadErrorPolicy;
    public final String customCacheKey;
    public final int continueLoadingCheckIntervalBytes;
    public final Object tag;

    public p_2(Uri uri, i.g.a.b.l1.n_2 dataSourceFactory, i.g.a.b.e1.f_2 extractorsFactory,
               i.g.a.b.l1.o_2 loadErrorPolicy, String customCacheKey, int continueLoadingCheckIntervalBytes,
               Object tag, Object unused) {
        this.a = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.loadErrorPolicy = loadErrorPolicy;
        this.customCacheKey = customCacheKey;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.tag = tag;
    }

    @Override
    public void b() throws IOException {
        if (a == null) {
            throw new IOException("No media URI");
        }
        super.b();
    }
}
