package com.school.mobile.api;

/**
 * The child's section; its events are the schedule.
 */
public class ApiScheduleResponse extends ApiResponse {

    public Section section;

    public ApiScheduleResponse() {
    }

    public Section getSection() {
        return section;
    }

    public void setSection(Section section) {
        this.section = section;
    }
}
