// Stand-in for the month calendar's DotSpan (i.i.a.c0.a): the same span as the app's CircleBackgroundSpan, a coloured dot under the day's text.
package i.i.a.c0;

import app.schedule.span.CircleBackgroundSpan;

public class a extends CircleBackgroundSpan {
    public a(float radius, int color) {
        super(radius, color);
    }
}
