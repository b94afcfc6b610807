/*
 * A Runnable that raises the rankBar of the fragment reached through holder.this$0 by one unit per
 * loop pass. It stops once progress plus step would reach the bar's maximum. The loop has no
 * pause, so every increment happens within a single run call.
 */
package app.parent.ui;

import android.util.Log;

import com.school.mobile.progressbar.NumberProgressBar;

import app.event.ProgressBarListener;

public class ProgressAnimator implements Runnable {

    public final ParentProfileFragment.ProgressTask holder;
    public final int step;

    public ProgressAnimator(ParentProfileFragment.ProgressTask holder, int step) {
        this.holder = holder;
        this.step = step;
    }

    @Override
    public void run() {
        // advance one unit at a time until the next step would reach the maximum
        while (holder.this$0.rankBar.getProgress() + step < holder.this$0.rankBar.getMax()) {
            Log.e("ProfileFragment", "progress|"+holder.this$0.rankBar.getProgress() +"||" + holder.this$0.rankBar.getMax());
            NumberProgressBar pb = holder.this$0.rankBar;
            pb.setProgress(pb.getProgress() + 1);

            ProgressBarListener listener = pb.progressListener;
            if (listener != null) {
                pb.getProgress();
                pb.getMax();
                // Any listener set on the bar is cast to ParentProfileFragment, so it must be that
                // fragment.
                ParentProfileFragment fragment = (ParentProfileFragment) listener;
            }
        }
    }

}
