// Stand-in for the horizontal date strip's day adapter (HorizontalPickerAdapter): one cell per day, weekday over day number, the selected one filled.
package com.github.jhonnyx2012.horizontalpicker;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

public class HorizontalPickerAdapter extends RecyclerView.Adapter<HorizontalPickerAdapter.ViewHolder> {
    public final HorizontalPickerRecyclerView view;
    public final List<LocalDate> days;
    public final int itemWidth;
    public final int selectedColor, selectedTextColor, primaryTextColor, extraTextColor, secondaryTextColor, otherTextColor;
    public int selected = -1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView weekDay;
        public final TextView day;

        public ViewHolder(View item) {
            super(item);
            weekDay = item.findViewById(R.id.tvWeekDay);
            day = item.findViewById(R.id.tvDay);
        }
    }

    public HorizontalPickerAdapter(HorizontalPickerRecyclerView view, List<LocalDate> days, int itemWidth, int selectedColor, int selectedTextColor,
                                   int primaryTextColor, int extraTextColor, int secondaryTextColor, int otherTextColor) {
        this.view = view;
        this.days = days;
        this.itemWidth = itemWidth;
        this.selectedColor = selectedColor;
        this.selectedTextColor = selectedTextColor;
        this.primaryTextColor = primaryTextColor;
        this.extraTextColor = extraTextColor;
        this.secondaryTextColor = secondaryTextColor;
        this.otherTextColor = otherTextColor;
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_picker_day, parent, false);
        if (itemWidth > 0) item.getLayoutParams().width = itemWidth;
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LocalDate date = days.get(position);
        boolean isSelected = position == selected;
        boolean otherMonth = selected >= 0 && date.getMonthValue() != days.get(selected).getMonthValue();
        holder.weekDay.setText(date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()));
        holder.day.setText(String.valueOf(date.getDayOfMonth()));
        holder.weekDay.setTextColor(isSelected ? selectedTextColor : secondaryTextColor);
        holder.day.setTextColor(isSelected ? selectedTextColor : otherMonth ? otherTextColor : primaryTextColor);
        if (isSelected) {
            GradientDrawable fill = new GradientDrawable();
            fill.setColor(selectedColor);
            fill.setCornerRadius(8 * holder.itemView.getResources().getDisplayMetrics().density);
            holder.itemView.setBackground(fill);
        } else {
            holder.itemView.setBackground(null);
        }
        holder.itemView.setOnClickListener(v -> view.selectItem(position));
    }
}
