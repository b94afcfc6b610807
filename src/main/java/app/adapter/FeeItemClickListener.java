/*
 * Forwards a fee card tap to the adapter's itemClickListener with the position captured at bind
 * time. It reads the listener at click time and does nothing while that listener is null.
 */
package app.adapter;

import android.view.View;

public class FeeItemClickListener implements View.OnClickListener {

    public final FeeAdapter feeAdapter;
    public final int position;

    public FeeItemClickListener(FeeAdapter feeAdapter, int position) {

        this.feeAdapter = feeAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        if(feeAdapter.itemClickListener != null) {
            feeAdapter.itemClickListener.onItemClick(position);
        }
    }
}
