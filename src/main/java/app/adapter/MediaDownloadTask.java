/*
 * Extends PlayMediaTask with the view and url of one play request; DiaryAdapter.playMedia builds
 * and runs one per tap.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

public final class MediaDownloadTask extends PlayMediaTask {
    public final View anchorView;
    public final String url;

    public MediaDownloadTask(Context context, View anchorView, String url) {
        super(context);
        this.anchorView = anchorView;
        this.url=url;

    }

}
