/*
 * Carries announcements grouped under dates on top of ApiResponse's status fields. Because the
 * TreeMap orders its Date keys, iteration runs from the earliest date to the latest.
 */
package com.school.mobile.api;

import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class ApiAnnouncementResponse extends ApiResponse {

    public TreeMap<Date, List<Notification>> announcementsList;

    public ApiAnnouncementResponse() {
    }

    public TreeMap<Date, List<Notification>> getAnnouncementsList() {
        return announcementsList;
    }

    public void setAnnouncementsList(TreeMap<Date, List<Notification>> announcementsList) {
        this.announcementsList = announcementsList;
    }
}
