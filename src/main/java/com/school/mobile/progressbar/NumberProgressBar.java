/*
 * Custom View that draws a thin coloured bar from the left padding to progress/max of the usable
 * width. The progress number is drawn just after it, then a thinner grey bar runs to the right
 * padding. Its height comes from the text size. setProgress and setMax store the value and
 * invalidate, so onDraw repaints. progressListener is only stored here; nothing in this class
 * calls it.
 */
package com.school.mobile.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.event.ProgressBarListener;

/**
 * Horizontal bar showing progress out of max, with the progress number drawn at the bar's end.
 */
public class NumberProgressBar extends View {

    public int progress;
    public int max = 100;
    public ProgressBarListener progressListener;

    public Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        reachedPaint.setColor(Color.parseColor("#FF3D7F"));
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setColor(Color.parseColor("#FF3D7F"));
        // 14 sp converted to pixels with scaledDensity, so the number follows the user's font-size
        // setting.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return max;
    }

    /**
     * Not clamped: onDraw stops the bar at max, but the number shows the raw value.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMax(int max) {
        // A max of 0 or less is ignored, which keeps the division in onDraw from dividing by zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is 1.5 times the text size plus vertical padding, resolved against the
        // parent's limits. The width takes what the parent offers.
        int height = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = String.valueOf(progress);
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        // The usable bar width leaves room for the number plus 8 px, a 4 px gap on each side of
        // the text.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 8;
        float centre = getHeight() / 2f;
        // Example: width 300, max 40, progress 3 gives reachedEnd = left + 300*3/40 = left + 22.5.
        // Progress above max stops at the full width.
        float reachedEnd = left + width * Math.min(progress, max) / max;
        canvas.drawRect(left, centre - 3, reachedEnd, centre + 3, reachedPaint);
        // The baseline is moved by half of descent plus ascent, so the digits sit centred on the
        // bar.
        canvas.drawText(text, reachedEnd + 4, centre - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        // Starts after the number and its gaps and ends at left + width + textWidth + 8, which
        // works out to the right padding edge.
        canvas.drawRect(reachedEnd + textWidth + 8, centre - 1, left + width + textWidth + 8, centre + 1, unreachedPaint);
    }
}
