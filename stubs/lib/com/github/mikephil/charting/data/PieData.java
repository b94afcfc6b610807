// Stand-in for the chart library's PieData: holds the one data set and the value text colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

public class PieData {
    public final PieDataSet dataSet;
    public int valueTextColor = Color.BLACK;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
