// Stand-in for AndroidX DrawerArrowDrawable: three bars that turn into an arrow as progress goes 0 to 1.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public DrawerArrowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        // Colour comes only from the theme's colorControlNormal, with opaque black as the default.
        // AndroidX reads the drawerArrowStyle attributes.
        TypedArray control = context.obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        paint.setColor(control.getColor(0, 0xFF000000));
        control.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Ignores layout direction and never rotates the bars, unlike AndroidX.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float w = bounds.width() * 0.75f;
        float left = bounds.left + (bounds.width() - w) / 2;
        float cy = bounds.exactCenterY();
        float gap = bounds.height() / 4f;
        // the outer bars turn about their right ends until their left ends meet at the arrow tip
        float halfTurn = gap * (1 - progress);
        float endX = left + w - w * 0.4f * progress;
        canvas.drawLine(left, cy, left + w, cy, paint);
        canvas.drawLine(left, cy - halfTurn, endX, cy - gap, paint);
        canvas.drawLine(left, cy + halfTurn, endX, cy + gap, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }
}
