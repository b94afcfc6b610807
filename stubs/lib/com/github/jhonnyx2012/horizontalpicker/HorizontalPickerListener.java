// Stand-in for the horizontal date strip's HorizontalPickerListener: the day list tells the picker which day is selected.
package com.github.jhonnyx2012.horizontalpicker;

import java.time.LocalDate;

public interface HorizontalPickerListener {
    void onDateSelected(LocalDate date);
}
