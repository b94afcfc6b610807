/*
 * Holds an attendance summary: day counts per category, a string detail map, and per-day
 * MonthAttendance entries. Only getDaysOfType computes anything; it turns matching entries into
 * calendar markers for the month on screen. Everything else is plain data behind getters and
 * setters.
 */
package com.school.mobile.api;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.attendance.calendar.model.MonthAttendance;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDate;

public class ApiAttendanceResponse extends ApiResponse {

    public int  days;
    public int  absent;
    public int  present;
    public int  vacation;
    public int  late;
    public int  excused;

    public Map<String, String> detail;

    public List<MonthAttendance> monthAttendance;

    public ApiAttendanceResponse() {
    }

    public int getAbsent() {
        return absent;
    }

    public int getDays() {
        return days;
    }

    /**
     * Makes a CalendarDay for each entry whose type equals typeString, placing its day number in
     * shownMonth's year and month; shownMonth's own day is ignored. For example, a matching entry
     * with day 14 and a shownMonth in month 3 gives day 14 of month 3. monthAttendance must be
     * non-null, and each day must exist in that month or LocalDate.of throws DateTimeException.
     */
    public ArrayList<CalendarDay> getDaysOfType(String typeString, LocalDate shownMonth) {
        ArrayList<CalendarDay> dates = new ArrayList<>();
        for (MonthAttendance ma : getMonthAttendance()) {
            if (ma.type.equals(typeString)) {
                LocalDate day = LocalDate.of(shownMonth.getYear(), shownMonth.getMonthValue(), ma.day);
                dates.add(CalendarDay.from(day));
            }
        }
        return dates;
    }

    public Map<String, String> getDetail() {
        return detail;
    }

    public int getExcused() {
        return excused;
    }

    public int getLate() {
        return late;
    }

    public List<MonthAttendance> getMonthAttendance() {
        return monthAttendance;
    }

    public int getPresent() {
        return present;
    }

    public int getVacation() {
        return vacation;
    }

    public void setAbsent(int absent) {
        this.absent = absent;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDetail(Map<String, String> detail) {
        this.detail = detail;
    }

    public void setExcused(int excused) {
        this.excused = excused;
    }

    public void setLate(int late) {
        this.late = late;
    }

    public void setMonthAttendance(List<MonthAttendance> monthAttendance) {
        this.monthAttendance = monthAttendance;
    }

    public void setPresent(int present) {
        this.present = present;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
