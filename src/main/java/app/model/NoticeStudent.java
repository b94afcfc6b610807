/*
 * Record linking a notice-student id to a student id, on top of the timestamps and school id that
 * BaseRecord holds.
 */
package app.model;

import java.io.Serializable;

public class NoticeStudent extends BaseRecord implements Serializable {
    public int noticeStudentId;
    public int studentId;

    public int getStudentId() {
        return studentId;
    }

    @Override
    public String toString() {
        // Prints label|value pairs joined by pipes; createdTime comes through the copying getter
        // and prints null when unset, and schoolId is left out.
        return "noticeStudentId|" + noticeStudentId + "|studentId|" + studentId + "|createdTime|" + getCreatedTime() + "|modifiedTime|" + getModifiedTime();
    }
}
