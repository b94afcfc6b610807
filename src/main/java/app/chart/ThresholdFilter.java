/*
 * Puts a dot under each calendar day that is held in a fixed set, using the limit value as the
 * dot's color; shouldDecorate checks whether a day is in the set and decorate adds the dot span.
 */
package app.chart;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;

public class ThresholdFilter implements DayViewDecorator {
    public final HashSet<CalendarDay> allowedTypes;
    public final int limit;

    public ThresholdFilter(int limit, Collection<? extends CalendarDay> allowedTypes) {
        this.limit = limit;
        // The copy gives constant-time lookups in shouldDecorate and ignores later changes to the
        // caller's collection.
        this.allowedTypes = new HashSet<>(allowedTypes);
    }

    @Override
    public void decorate(DayViewFacade view) {
        DotSpan span = new DotSpan(9.0F, limit);
        LinkedList<DayViewFacade.Span> spans = view.spans;
        // Without a span list nothing is added and the facade stays unmarked.
        if (spans != null) {
            spans.add(new DayViewFacade.Span(span));
            view.isDecorated = true;
        }
    }

    @Override
    public boolean shouldDecorate(CalendarDay type) {
        return allowedTypes.contains(type);
    }
}
