package app.chart;

import i.i.a.b;
import i.i.a.i_2;
import i.i.a.j_2;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;

public class ThresholdFilter implements i_2 {
    public final HashSet<b> allowedTypes;
    public final int limit;

    /**
     * The collection is copied, so later changes by the caller do not change which types are
     * accepted.
     */
    public ThresholdFilter(int limit, Collection<? extends b> allowedTypes) {
        this.limit = limit;
        this.allowedTypes = new HashSet<>(allowedTypes);
    }

    @Override
    public void a(j_2 view) {
        i.i.a.c0.a span = new i.i.a.c0.a(9.0F, limit);
        LinkedList<j_2.a> spans = view.d;
        // With a null list nothing is added and the flag keeps its value.
        if (spans != null) {
            spans.add(new j_2.a(span));
            view.a = true;
        }
    }

    @Override
    public boolean b(b type) {
        return allowedTypes.contains(type);
    }
}
