// Stand-in for the chart library's PieDataSet: the slices with their colours and spacing.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    public final List<PieEntry> entries;
    public final String label;
    public final List<Integer> colors = new ArrayList<>();
    public float sliceSpace;
    public float selectionShift = 18f;
    public boolean drawIcons = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    /**
     * Stored as given; the library clamps slice space to 0–20 dp and converts it to pixels, as its
     * setSelectionShift also converts dp.
     */
    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public void setColors(int... list) {
        colors.clear();
        for (int c : list) colors.add(c);
    }

    /** Colour of slice i; the list repeats when shorter than the slices. */
    public int getColor(int i) {
        return colors.get(i % colors.size());
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int i) {
        return entries.get(i);
    }

    public float getYValueSum() {
        float sum = 0;
        for (PieEntry e : entries) sum += Math.abs(e.getY());
        return sum;
    }
}
