// Stand-in for the chart library's PieChart: slices drawn with Canvas in the data set's colours, a hole with centre text, a highlighted slice, and taps reported to the value-selected listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {
    /** Slices start at the top (270 degrees) and run clockwise. */
    public static final float ROTATION = 270f;

    public PieData data;
    public CharSequence centerText = "";
    public Highlight highlight;
    public OnChartValueSelectedListener listener;
    public final Legend legend = new Legend();
    public final Description description = new Description();
    public boolean drawHole = true;
    public int holeColor = Color.WHITE;
    public int transparentCircleColor = Color.WHITE;
    public int transparentCircleAlpha = 100;
    public float holeRadius = 50f;             // percent of the radius
    public float transparentCircleRadius = 55f; // percent of the radius
    public float entryLabelTextSize = 13f;      // dp
    public String noDataText = "No chart data available";

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    final RectF oval = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setData(PieData d) {
        data = d;
        highlight = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /** Removes the data and the highlight. */
    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    /** Highlights entry x of data set dataSetIndex (a bad index clears it); tells the listener when asked. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        PieDataSet set = data == null || dataSetIndex != 0 ? null : data.getDataSet();
        int i = (int) x;
        PieEntry entry = set != null && i >= 0 && i < set.getEntryCount() ? set.getEntryForIndex(i) : null;
        highlight = entry == null ? null : new Highlight(i, entry.getY(), dataSetIndex);
        invalidate();
        if (callListener && listener != null) {
            if (entry == null) listener.onNothingSelected();
            else listener.onValueSelected(entry, highlight);
        }
    }

    public Highlight[] getHighlighted() {
        return highlight == null ? null : new Highlight[]{highlight};
    }

    public float getRadius() {
        // Only the selection shift is taken off half the smaller side; the library also reserves
        // offsets, such as room for the legend, before sizing the pie.
        float shift = data == null ? 0 : dp(data.getDataSet().selectionShift);
        return Math.max(0, Math.min(getWidth(), getHeight()) / 2f - shift);
    }

    /** Index of the slice under the angle (degrees, 0 = right, clockwise), or -1. */
    public int getIndexForAngle(float angle) {
        if (data == null) return -1;
        PieDataSet set = data.getDataSet();
        float sum = set.getYValueSum();
        if (sum <= 0) return -1;
        float a = ((angle - ROTATION) % 360 + 360) % 360;
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360f * Math.abs(set.getEntryForIndex(i).getY()) / sum;
            if (sweep > 0 && a >= start && a < start + sweep) return i;
            start += sweep;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps are handled: the library's drag-to-rotate is absent, and tapping a highlighted
        // slice again keeps it highlighted, where the library clears it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        int index = -1;
        if (Math.sqrt(dx * dx + dy * dy) <= getRadius()) {
            index = getIndexForAngle((float) Math.toDegrees(Math.atan2(dy, dx)));
        }
        highlightValue(index, 0, true);
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = getRadius();
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (data == null) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12));
            canvas.drawText(noDataText, cx, cy, textPaint);
            return;
        }
        PieDataSet set = data.getDataSet();
        float sum = set.getYValueSum();
        float start = ROTATION;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && sum > 0; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = 360f * Math.abs(e.getY()) / sum;
            if (sweep <= 0) continue;
            float rr = highlight != null && (int) highlight.getX() == i ? r + dp(set.selectionShift) : r;
            oval.set(cx - rr, cy - rr, cx + rr, cy + rr);
            paint.setColor(set.getColor(i));
            // sliceSpace is used as degrees of arc in this stub, while the library's setSliceSpace
            // takes dp.
            float gap = sweep > set.sliceSpace ? set.sliceSpace / 2 : 0;
            canvas.drawArc(oval, start + gap, sweep - 2 * gap, true, paint);
            double mid = Math.toRadians(start + sweep / 2);
            float tx = cx + (float) Math.cos(mid) * r * 0.8f, ty = cy + (float) Math.sin(mid) * r * 0.8f;
            if (Color.alpha(data.valueTextColor) != 0) {
                textPaint.setColor(data.valueTextColor);
                textPaint.setTextSize(dp(13));
                // The raw float is drawn at a fixed 13dp, bypassing the ValueFormatter and value
                // text size that the library applies.
                canvas.drawText(String.valueOf(e.getY()), tx, ty, textPaint);
            }
            if (entryLabelTextSize > 0 && e.getLabel() != null) {
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(e.getLabel(), tx, ty + textPaint.getTextSize(), textPaint);
            }
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
        }
        if (centerText.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.LEFT);
            int w = (int) Math.max(1, 2 * r * (drawHole ? holeRadius / 100f : 1f) * 0.8f);
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), textPaint, w)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(cx - w / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(dp(11));
        if (legend.isEnabled()) {
            float x = dp(4), y = getHeight() - dp(6);
            for (int i = 0; i < set.getEntryCount(); i++) {
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, y - dp(8), x + dp(8), y, paint);
                textPaint.setColor(Color.BLACK);
                String label = String.valueOf(set.getEntryForIndex(i).getLabel());
                canvas.drawText(label, x + dp(11), y, textPaint);
                x += dp(19) + textPaint.measureText(label);
            }
        }
        if (description.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setColor(Color.BLACK);
            canvas.drawText(description.text, getWidth() - dp(4), getHeight() - dp(6), textPaint);
        }
    }
}
