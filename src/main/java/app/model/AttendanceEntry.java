/*
 * Holds one day number and one status string, with the constructor's status argument stored in the
 * field named type.
 */
package app.model;

public class AttendanceEntry {
    public Integer day;
    public String type;

    public AttendanceEntry(Integer day, String status) {
        this.day = day;
        this.type = status;
    }

    public AttendanceEntry() {}
}
