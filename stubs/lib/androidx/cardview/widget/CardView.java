// Stand-in for AndroidX CardView: a FrameLayout on a white, rounded, raised background.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable card = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        card.setColor(0xFFFFFFFF);
        card.setCornerRadius(2 * density);
        setElevation(2 * density);
        setBackground(card);
        setClipToOutline(true);
    }

    /** Keeps the rounded corners: the colour goes into the card shape. */
    @Override
    public void setBackgroundColor(int color) {
        if (getBackground() == card) {
            card.setColor(color);
        } else {
            super.setBackgroundColor(color);
        }
    }
}
