// Stand-in for the horizontal date strip's DatePickerListener: told the picked day.
package com.github.jhonnyx2012.horizontalpicker;

import org.joda.time.DateTime;

public interface DatePickerListener {
    void onDateSelected(DateTime date);
}
