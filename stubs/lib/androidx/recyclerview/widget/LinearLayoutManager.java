// Stand-in for AndroidX LinearLayoutManager: items in one column (VERTICAL) or one row (HORIZONTAL); k1() first visible.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        // reverseLayout is ignored and orientation goes unchecked, unlike AndroidX, which
        // validates it and honours reverseLayout.
        this.orientation = orientation;
    }

    /** setOrientation */
    public void D1(int orientation) {
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        if (view != null) {
            view.requestLayout();
        }
    }

    @Override
    int orientation() {
        return orientation;
    }

    /** findFirstVisibleItemPosition */
    public int k1() {
        return view == null ? -1 : view.firstVisible();
    }
}
