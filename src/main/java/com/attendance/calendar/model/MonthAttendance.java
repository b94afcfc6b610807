package com.attendance.calendar.model;

import app.model.AttendanceEntry;

/**
 * The responses' name for one day's attendance entry.
 */
public class MonthAttendance extends AttendanceEntry {

    public MonthAttendance(Integer day, String type) {
        super(day, type);
    }

    public MonthAttendance() {}
}
