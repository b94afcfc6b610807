/*
 * Serializable base for records that carry created and modified timestamps and a school id, with
 * createdTime kept apart from callers by copying it.
 */
package app.model;

import java.io.Serializable;
import java.util.Date;

public class BaseRecord implements Serializable {
    public static final long serialVersionUID = -5875802756035670138L;
    public Date createdTime;
    public Date modifiedTime;
    public int schoolId;

    public Date getCreatedTime() {
        // Returns a clone rather than the stored Date, so a caller changing the result leaves this
        // record untouched; an unset value stays null.
        if (this.createdTime != null) {
            return (Date) this.createdTime.clone();
        }
        return null;
    }

    public Date getModifiedTime() {
        // Returns the stored Date object itself, so a change made through the result also changes
        // this record.
        return this.modifiedTime;
    }

    public int getSchoolId() {
        return this.schoolId;
    }

    public void setCreatedTime(Date createdTime) {
        // A null argument is ignored, so the previous createdTime is kept rather than cleared.
        if (createdTime != null) {
            this.createdTime = (Date) createdTime.clone();
        }
    }

    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}
