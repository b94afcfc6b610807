// Stand-in for the month calendar's DotSpan: the same span as the app's CircleBackgroundSpan, a coloured dot under the day's text.
package com.prolificinteractive.materialcalendarview.spans;

import app.schedule.span.CircleBackgroundSpan;

public class DotSpan extends CircleBackgroundSpan {
    public DotSpan(float radius, int color) {
        super(radius, color);
    }
}
