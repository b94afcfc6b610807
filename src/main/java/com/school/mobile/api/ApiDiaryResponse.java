/*
 * Carries diary notices grouped under ascending Date keys, plus per-day MonthAttendance entries
 * that getDaysOfType turns into calendar markers.
 */
package com.school.mobile.api;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.attendance.calendar.model.MonthAttendance;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.threeten.bp.LocalDate;

public class ApiDiaryResponse extends ApiResponse {

    public TreeMap<Date, List<Notice>> diaryList;

    public List<MonthAttendance> monthAttendance;

    public ApiDiaryResponse() {
    }

    /**
     * Unlike the attendance version, the year and month come from LocalDate.now() on the device
     * clock, so matches always land in the current month. A matching day 5 becomes day 5 of this
     * month, and a day past the month's end makes LocalDate.of throw.
     */
    public ArrayList<CalendarDay> getDaysOfType(String typeString) {
        ArrayList<CalendarDay> dates = new ArrayList<>();
        LocalDate calendar = LocalDate.now();
        for (MonthAttendance ma : getMonthAttendance()) {
            if (ma.type.equals(typeString)) {
                LocalDate day = LocalDate.of( calendar.getYear(),  calendar.getMonthValue(), ma.day);
                dates.add(CalendarDay.from(day));
            }
        }
        return dates;
    }

    public TreeMap<Date, List<Notice>> getDiaryList() {
        return diaryList;
    }

    public List<MonthAttendance> getMonthAttendance() {
        return monthAttendance;
    }

    public void setDiaryList(TreeMap<Date, List<Notice>> diaryList) {
        this.diaryList = diaryList;
    }

    public void setMonthAttendance(List<MonthAttendance> monthAttendance) {
        this.monthAttendance = monthAttendance;
    }
}
