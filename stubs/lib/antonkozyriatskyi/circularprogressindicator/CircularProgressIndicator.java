// Stand-in for the circular progress indicator library: a ring drawn with Canvas, its centre text made by its ProgressTextAdapter.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {

    /** Text adapter: turns the current value into the centre text. */
    public interface ProgressTextAdapter {
        String formatText(double currentProgress);
    }

    public double maxProgress = 100;
    public double currentProgress;
    public int progressColor = Color.BLUE;
    public ProgressTextAdapter textAdapter = value -> String.valueOf((int) value);
    public String progressText = "0";

    final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    final RectF oval = new RectF();

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgressTextAdapter(ProgressTextAdapter adapter) {
        textAdapter = adapter;
        updateText();
    }

    public void setMaxProgress(double max) {
        maxProgress = max;
        invalidate();
    }

    public void setCurrentProgress(double value) {
        currentProgress = Math.min(value, maxProgress);
        updateText();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public double getProgress() {
        return currentProgress;
    }

    void updateText() {
        progressText = textAdapter.formatText(currentProgress);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) return;
        float stroke = size / 12f;
        ring.setStrokeWidth(stroke);
        oval.set(stroke, stroke, size - stroke, size - stroke);
        oval.offset((getWidth() - size) / 2f, (getHeight() - size) / 2f);
        // The base ring is always light grey and the centre text always takes the progress colour
        // in this stub; the library has its own settable background ring and text colours.
        ring.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, ring);
        ring.setColor(progressColor);
        float sweep = maxProgress > 0 ? (float) (360 * currentProgress / maxProgress) : 0;
        canvas.drawArc(oval, -90, sweep, false, ring);
        text.setColor(progressColor);
        text.setTextSize(size / 5f);
        canvas.drawText(progressText, getWidth() / 2f, getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}
