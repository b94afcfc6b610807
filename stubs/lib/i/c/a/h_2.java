// Stand-in for Glide's RequestBuilder (i.c.a.h_2): loads a URL (java.net.URL + BitmapFactory) off the main thread into an ImageView.
package i.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class h_2 {
    static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "image-load");
        t.setDaemon(true);
        return t;
    });
    // the latest request per view, so a late result of an older one is dropped
    static final Map<ImageView, h_2> LATEST = new WeakHashMap<>();

    public final Context a;
    public final String b;
    public int placeholder;
    public int error;
    public boolean crop;

    public h_2(Context context, String url) {
        a = context;
        b = url;
    }

    /** placeholder(res) */
    public h_2 m(int res) {
        placeholder = res;
        return this;
    }

    /** error(res) */
    public h_2 h(int res) {
        error = res;
        return this;
    }

    /** centerCrop() */
    public h_2 c() {
        crop = true;
        return this;
    }

    public void into(ImageView view) {
        z(view);
    }

    /** into(view): placeholder now, then the image (or the error image) on the main thread. */
    public void z(final ImageView view) {
        synchronized (LATEST) {
            LATEST.put(view, this);
        }
        if (crop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (placeholder != 0) view.setImageResource(placeholder);
        else view.setImageDrawable(null);
        final Handler main = new Handler(Looper.getMainLooper());
        POOL.execute(() -> {
            Bitmap bitmap = null;
            try {
                if (b != null && !b.isEmpty()) {
                    try (InputStream in = new URL(b).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
            } catch (Exception e) {
                Log.e("ImageLoader", "load failed|" + b + "|" + e);
            }
            final Bitmap result = bitmap;
            main.post(() -> {
                synchronized (LATEST) {
                    if (LATEST.get(view) != this) return;
                    LATEST.remove(view);
                }
                if (result != null) view.setImageBitmap(result);
                else if (error != 0) view.setImageResource(error);
            });
        });
    }
}
