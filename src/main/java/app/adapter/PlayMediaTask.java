package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.school.mobile.activity.PlayerActivity;

/**
 * Base of MediaDownloadTask: execute(url) opens PlayerActivity with the url as its data, so the
 * player streams it.
 */
public class PlayMediaTask {
    public final Context context;
    /**
     * When set, execute opens the player at once on the caller's thread; otherwise it is posted to
     * the main thread.
     */
    public boolean immediate;

    public PlayMediaTask(Context context) {
        this.context = context;
    }

    public void execute(final String url) {
        Runnable open = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            }
        };
        if (immediate) {
            open.run();
        } else {
            new Handler(Looper.getMainLooper()).post(open);
        }
    }
}
