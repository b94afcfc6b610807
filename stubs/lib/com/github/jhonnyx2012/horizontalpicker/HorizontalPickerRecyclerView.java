// Stand-in for the horizontal date strip's day list (HorizontalPickerRecyclerView): a horizontal RecyclerView of days; selecting one tells the picker; a click (the today label) selects today.
package com.github.jhonnyx2012.horizontalpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

public class HorizontalPickerRecyclerView extends RecyclerView implements View.OnClickListener {
    public int offset;                       // today's position in the list
    public LinearLayoutManager layoutManager;
    public HorizontalPickerAdapter adapter;  // the days, once filled
    public HorizontalPickerListener listener;
    public LocalDate pending;     // a date asked for before the days were filled
    int scrollTarget = -1;

    public HorizontalPickerRecyclerView(Context context) {
        super(context);
    }

    public HorizontalPickerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(HorizontalPickerListener l) {
        listener = l;
    }

    /** Selects the day at the position, shows it and tells the listener. */
    public void selectItem(int position) {
        if (adapter == null || position < 0 || position >= adapter.days.size()) return;
        adapter.selected = position;
        adapter.notifyDataSetChanged();
        scrollTarget = position;
        scrollToCentre();
        if (listener != null) listener.onDateSelected(adapter.days.get(position));
    }

    public void setDate(LocalDate date) {
        if (adapter == null) {
            pending = date;
            return;
        }
        selectItem(adapter.days.indexOf(date));
    }

    /** Today. */
    @Override
    public void onClick(View v) {
        setDate(LocalDate.now());
    }

    void scrollToCentre() {
        if (scrollTarget < 0 || adapter == null) return;
        ViewHolder holder = findViewHolderForAdapterPosition(scrollTarget);
        if (holder == null || holder.itemView.getWidth() == 0) return;
        View item = holder.itemView;
        scrollTo(item.getLeft() - (getWidth() - item.getWidth()) / 2, 0);
        scrollTarget = -1;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollToCentre();
    }
}
