// Stand-in for AndroidX RecyclerView: makes and binds a holder per adapter item, lays them out as its layout manager says, scrolls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** An item's view, its view type and its adapter position. */
    public static class ViewHolder {
        public final View itemView;
        int mItemViewType;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        /** getAdapterPosition, under the short name its callers use */
        public final int f() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> attached = new ArrayList<>();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public final void notifyDataSetChanged() {
            // Rebinds every holder synchronously; AndroidX marks the data stale and rebinds during
            // the next layout pass.
            for (RecyclerView view : new ArrayList<>(attached)) {
                view.fill();
            }
        }
    }

    /**
     * Only state changes are reported here; AndroidX also calls onScrolled with each scroll's dx
     * and dy.
     */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    /** Arranges the items: rows of spanCount columns (VERTICAL) or one row (HORIZONTAL). */
    public abstract static class LayoutManager {
        RecyclerView view;

        abstract int orientation();

        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }
    }

    private Adapter adapter;
    private LayoutManager layout;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private int scrollState = SCROLL_STATE_IDLE;
    private int[] lefts = new int[0];
    private int[] tops = new int[0];
    private int contentWidth;
    private int contentHeight;
    private float lastX;
    private float lastY;
    private final int touchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        holders.clear();
        removeAllViews();
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.attached.add(this);
            fill();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (layout != null) {
            layout.view = null;
        }
        // A manager already attached to another RecyclerView is accepted here without the
        // IllegalArgumentException AndroidX throws.
        layout = layoutManager;
        if (layoutManager != null) {
            layoutManager.view = this;
        }
        requestLayout();
    }

    /**
     * Ignored here; in AndroidX a fixed size lets item changes skip re-measuring the RecyclerView
     * itself.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Any bound item is found, even one scrolled off screen; AndroidX returns null for items
        // that have no laid-out view.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    /** Makes a holder for each item in turn (keeping one of the same type at the same place) and binds it. */
    @SuppressWarnings("unchecked")
    void fill() {
        // Every item gets its own view and none is recycled, so cost grows with the item count;
        // AndroidX makes views only for the visible part and reuses them.
        List<ViewHolder> old = new ArrayList<>(holders);
        holders.clear();
        removeAllViews();
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = position < old.size() && old.get(position).mItemViewType == type ? old.get(position) : null;
            if (holder == null) {
                holder = adapter.onCreateViewHolder(this, type);
                holder.mItemViewType = type;
            }
            holder.position = position;
            holders.add(holder);
            addView(holder.itemView);
            // bound as soon as it is made, before the next one is made
            adapter.onBindViewHolder(holder, position);
        }
        requestLayout();
    }

    int orientation() {
        // Without a layout manager items still stack in one column here; AndroidX skips layout and
        // shows no items.
        return layout == null ? VERTICAL : layout.orientation();
    }

    /** First item whose view reaches into the visible part (-1 when there are none). */
    int firstVisible() {
        boolean vertical = orientation() == VERTICAL;
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            int end = vertical ? child.getBottom() - getScrollY() - getPaddingTop()
                    : child.getRight() - getScrollX() - getPaddingLeft();
            if (end > 0 || !isLaidOut()) {
                return holder.position;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = holders.size();
        lefts = new int[n];
        tops = new int[n];
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (orientation() == HORIZONTAL) {
            int heightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? unspecified
                    : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - padV), MeasureSpec.AT_MOST);
            int x = 0;
            int maxHeight = 0;
            for (int i = 0; i < n; i++) {
                View child = holders.get(i).itemView;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.measure(getChildMeasureSpec(unspecified, lp.leftMargin + lp.rightMargin, lp.width),
                        getChildMeasureSpec(heightSpec, lp.topMargin + lp.bottomMargin, lp.height));
                lefts[i] = x + lp.leftMargin;
                tops[i] = lp.topMargin;
                x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            contentWidth = x;
            contentHeight = maxHeight;
        } else {
            int width = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - padH);
            int spans = layout == null ? 1 : Math.max(1, layout.spanCount());
            int cell = width / spans;
            int y = 0;
            int column = 0;
            int rowHeight = 0;
            for (int i = 0; i < n; i++) {
                View child = holders.get(i).itemView;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int span = layout == null ? 1 : Math.min(spans, Math.max(1, layout.spanSize(i)));
                if (column + span > spans) {
                    y += rowHeight;
                    column = 0;
                    rowHeight = 0;
                }
                int widthSpec = MeasureSpec.makeMeasureSpec(span == spans ? width : cell * span, MeasureSpec.EXACTLY);
                child.measure(getChildMeasureSpec(widthSpec, lp.leftMargin + lp.rightMargin, lp.width),
                        getChildMeasureSpec(unspecified, lp.topMargin + lp.bottomMargin, lp.height));
                lefts[i] = column * cell + lp.leftMargin;
                tops[i] = y + lp.topMargin;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                column += span;
            }
            contentWidth = width;
            contentHeight = y + rowHeight;
        }
        setMeasuredDimension(resolveSize(contentWidth + padH, widthMeasureSpec),
                resolveSize(contentHeight + padV, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < holders.size() && i < lefts.length; i++) {
            View child = holders.get(i).itemView;
            int left = getPaddingLeft() + lefts[i];
            int top = getPaddingTop() + tops[i];
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        scrollTo(getScrollX(), getScrollY());
    }

    /** Keeps the scroll within the content. */
    @Override
    public void scrollTo(int x, int y) {
        // Scrolling moves the View's own scroll offsets here, so getScrollX and getScrollY change;
        // AndroidX ignores scrollTo, logs a warning, and keeps those offsets at zero.
        int maxX = Math.max(0, contentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
        int maxY = Math.max(0, contentHeight + getPaddingTop() + getPaddingBottom() - getHeight());
        if (orientation() == VERTICAL) {
            super.scrollTo(0, Math.max(0, Math.min(y, maxY)));
        } else {
            super.scrollTo(Math.max(0, Math.min(x, maxX)), 0);
        }
    }

    public void scrollToPosition(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            scrollTo(holder.itemView.getLeft() - getPaddingLeft(), holder.itemView.getTop() - getPaddingTop());
        }
    }

    private void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float moved = orientation() == VERTICAL ? event.getY() - lastY : event.getX() - lastX;
            return Math.abs(moved) > touchSlop;
        }
        return false;
    }

    /** A drag scrolls the content; lifting the finger lets it rest. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging starts on the first move seen here, with no touch-slop check of its
                // own.
                setScrollState(SCROLL_STATE_DRAGGING);
                scrollBy(Math.round(lastX - event.getX()), Math.round(lastY - event.getY()));
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No fling follows the lift here, so the state goes straight back to idle;
                // AndroidX may fling and report SCROLL_STATE_SETTLING first.
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
