// Stand-in for the horizontal date strip (HorizontalPicker): month label, today label and the day list; its fields are set up by the caller, setDate selects a day.
package com.github.jhonnyx2012.horizontalpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.f.a.a.g_2;

import org.joda.time.DateTime;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class HorizontalPicker extends LinearLayout implements i.f.a.a.b {
    public View b;                        // hover view
    public TextView c;                    // month
    public TextView d;                    // today
    public i.f.a.a.a e;                   // listener
    public HorizontalPickerRecyclerView f;
    public int g = -1;                    // days (-1 unset)
    public int h = -1;                    // initial position (-1 unset)
    public int i = -1, j = -1, k = -1, l = -1, n = -1, o = -1, p = -1, q = -1; // colours (-1 unset)
    public boolean m = true;              // show today label
    public LocalDate selected;

    public HorizontalPicker(Context context) {
        this(context, null);
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** A colour from the theme attribute, else the platform's matching colour. */
    public int a(int attr) {
        int fallback = attr == g_2.colorPrimary ? android.R.attr.colorPrimary
                : attr == g_2.secundaryTextColor ? android.R.attr.textColorSecondary : android.R.attr.textColorPrimary;
        TypedValue value = new TypedValue();
        Context context = getContext();
        if (context.getTheme().resolveAttribute(attr, value, true) || context.getTheme().resolveAttribute(fallback, value, true)) {
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) return value.data;
            if (value.resourceId != 0) {
                try {
                    return context.getColorStateList(value.resourceId).getDefaultColor();
                } catch (RuntimeException ignored) {
                }
            }
        }
        return Color.BLACK;
    }

    public int getBackgroundColor() {
        Drawable background = getBackground();
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }

    /** Selects the date's day in the strip (once it is filled, if not yet). */
    public void setDate(DateTime date) {
        if (f != null) f.setDate(LocalDate.of(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()));
    }

    /** The day list picked a day: show its month and tell the listener. */
    @Override
    public void a(LocalDate date) {
        selected = date;
        if (c != null) c.setText(date.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        if (e != null) e.a(new DateTime(date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
    }
}
