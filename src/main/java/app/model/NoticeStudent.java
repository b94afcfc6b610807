package app.model;

import java.io.Serializable;

public class NoticeStudent extends BaseRecord implements Serializable {

    @Override
    public String toString() {
        // Both ids print as the literal 0. Only the two timestamps vary between records.
        return "noticeStudentId|0|studentId|0|createdTime|" + getCreatedTime() + "|modifiedTime|" + getModifiedTime();
    }
}
