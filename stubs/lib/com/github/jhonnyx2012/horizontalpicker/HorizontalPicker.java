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

import org.joda.time.DateTime;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class HorizontalPicker extends LinearLayout implements HorizontalPickerListener {
    public View vHover;
    public TextView tvMonth;
    public TextView tvToday;
    public DatePickerListener listener;
    public HorizontalPickerRecyclerView rvDays;
    public int days = -1;                 // (-1 unset)
    public int offset = -1;               // initial position (-1 unset)
    // colours (-1 unset)
    public int mDateSelectedColor = -1, mDateSelectedTextColor = -1, mMonthAndYearTextColor = -1, mTodayButtonTextColor = -1,
            mTodayDateTextColor = -1, mTodayDateBackgroundColor = -1, mDayOfWeekTextColor = -1, mUnselectedDayTextColor = -1;
    public boolean showTodayButton = true;
    public LocalDate selected;

    public HorizontalPicker(Context context) {
        this(context, null);
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** A colour from the theme attribute, else the platform's matching colour. */
    public int getColor(int attr) {
        int fallback = attr == R.attr.colorPrimary ? android.R.attr.colorPrimary
                : attr == R.attr.secundaryTextColor ? android.R.attr.textColorSecondary : android.R.attr.textColorPrimary;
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
        if (rvDays != null) rvDays.setDate(LocalDate.of(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()));
    }

    /** The day list picked a day: show its month and tell the listener. */
    @Override
    public void onDateSelected(LocalDate date) {
        selected = date;
        if (tvMonth != null) tvMonth.setText(date.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        if (listener != null) listener.onDateSelected(new DateTime(date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
    }
}
