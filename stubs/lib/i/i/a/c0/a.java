// Stand-in for the month calendar's DotSpan (i.i.a.c0.a): a coloured dot drawn under the day's text.
package i.i.a.c0;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class a implements LineBackgroundSpan {
    public final float a;
    public final int b;

    public a(float radius, int color) {
        a = radius;
        b = color;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
                               int bottom, CharSequence text, int start, int end, int lineNumber) {
        int old = paint.getColor();
        if (b != 0) paint.setColor(b);
        canvas.drawCircle((left + right) / 2f, bottom + a, a, paint);
        paint.setColor(old);
    }
}
