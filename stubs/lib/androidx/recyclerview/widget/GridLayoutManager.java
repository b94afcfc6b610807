// Stand-in for AndroidX GridLayoutManager: rows of spanCount columns; a SpanSizeLookup lets an item take several.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    private final int spanCount;
    private SpanSizeLookup lookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        lookup = spanSizeLookup;
        if (view != null) {
            view.requestLayout();
        }
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        // RecyclerView clamps sizes to 1..spanCount here; AndroidX throws when an item needs more
        // spans than spanCount.
        return lookup == null ? 1 : lookup.getSpanSize(position);
    }
}
