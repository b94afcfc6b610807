// Stand-in for the horizontal date strip's fill runnable (the unnamed Runnable that HorizontalPickerRecyclerView.init posts): makes the list of days (starting initialPosition days before today), sets the adapter and selects a day.
package i.f.a.a;

import com.github.jhonnyx2012.horizontalpicker.HorizontalPickerAdapter;
import com.github.jhonnyx2012.horizontalpicker.HorizontalPickerRecyclerView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class e_2 implements Runnable {
    public final HorizontalPickerRecyclerView a;
    public final int b, c, d, e, f, g, h, i, j;

    public e_2(HorizontalPickerRecyclerView view, int dayCount, int initialPosition, int backgroundColor, int selectedColor,
               int selectedTextColor, int primaryTextColor, int extraTextColor, int secondaryTextColor, int otherTextColor) {
        a = view;
        b = dayCount;
        c = initialPosition;
        d = backgroundColor;
        e = selectedColor;
        f = selectedTextColor;
        g = primaryTextColor;
        h = extraTextColor;
        i = secondaryTextColor;
        j = otherTextColor;
    }

    @Override
    public void run() {
        LocalDate first = LocalDate.now().minusDays(c);
        List<LocalDate> days = new ArrayList<>();
        for (int k = 0; k < b; k++) days.add(first.plusDays(k));
        // seven days fill the strip's width
        int width = a.getMeasuredWidth() > 0 ? a.getMeasuredWidth() / 7 : 0;
        HorizontalPickerAdapter adapter = new HorizontalPickerAdapter(a, days, width, e, f, g, h, i, j);
        a.adapter = adapter;
        a.setAdapter(adapter);
        int index = a.pending == null ? -1 : days.indexOf(a.pending);
        a.selectItem(index >= 0 ? index : Math.min(c, b - 1));
    }
}
