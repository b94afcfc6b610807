/*
 * Draws a filled circle of the given radius beneath each line the span covers. The centre x uses
 * integer division, so left 0 and right 5 give x 2.
 */
package app.schedule.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class CircleBackgroundSpan implements LineBackgroundSpan {


	  public final float radius;
	  public final int color;

	  public CircleBackgroundSpan(float radius, int color) {
	    this.radius = (float) radius;
	    this.color = color;
	  }

	  @Override
	  public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
			int bottom, CharSequence text, int start, int end, int lnum) {
		    int oldColor = paint.getColor();
		    // A color of 0 keeps the paint's current color.
		    if (color != 0) {
		      paint.setColor(this.color);
		    }
		    // circle centred horizontally, just below the line
		    canvas.drawCircle((left + right) / 2, bottom + radius, radius, paint);
		    
		    // Restoring the color leaves the shared paint unchanged for the text drawn after this.
		    paint.setColor(oldColor);

	  }
}
