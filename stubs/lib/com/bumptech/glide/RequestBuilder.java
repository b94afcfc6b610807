// Stand-in for Glide's RequestBuilder: loads a URL (java.net.URL + BitmapFactory) off the main thread into an ImageView.
package com.bumptech.glide;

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

public class RequestBuilder {
    static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "image-load");
        t.setDaemon(true);
        return t;
    });
    // the latest request per view, so a late result of an older one is dropped
    static final Map<ImageView, RequestBuilder> LATEST = new WeakHashMap<>();

    public final Context context;
    public final String url;
    public int placeholder;
    public int error;
    public boolean crop;

    public RequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public RequestBuilder placeholder(int res) {
        placeholder = res;
        return this;
    }

    public RequestBuilder error(int res) {
        error = res;
        return this;
    }

    public RequestBuilder centerCrop() {
        crop = true;
        return this;
    }

    /** Placeholder now, then the image (or the error image) on the main thread. */
    public void into(final ImageView view) {
        synchronized (LATEST) {
            LATEST.put(view, this);
        }
        // Only the view's scale type is set here, whereas Glide's centerCrop transforms the loaded
        // bitmap itself.
        if (crop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (placeholder != 0) view.setImageResource(placeholder);
        else view.setImageDrawable(null);
        final Handler main = new Handler(Looper.getMainLooper());
        POOL.execute(() -> {
            Bitmap bitmap = null;
            try {
                if (url != null && !url.isEmpty()) {
                    // No memory or disk cache and no downsampling: every call downloads and
                    // decodes the full image, unlike Glide.
                    try (InputStream in = new URL(url).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
            } catch (Exception e) {
                Log.e("ImageLoader", "load failed|" + url + "|" + e);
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
