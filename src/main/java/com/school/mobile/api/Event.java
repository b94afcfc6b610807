/*
 * A serializable event value with an id, a title and start and end dates; toString joins them with
 * pipe separators for logging.
 */
package com.school.mobile.api;

import android.util.Log;

import java.io.Serializable;
import java.util.Date;

public class Event implements Serializable {
    /**
     * Serialized events are only read back by a class declaring this same id.
     */
    public static final long serialVersionUID = 1L;

    public int eventId;
    public String title;

    public Date eventStartDate;
    public Date eventEndDate;

    public Event() {
    }

    public Date getEventEndDate() {
        return eventEndDate;
    }

    public int getEventId() {
        return eventId;
    }

    public Date getEventStartDate() {
        return eventStartDate;
    }

    public void setEventStartDate(Date eventStartDate) {
        // Every start date set through here is logged at error level under a fixed tag before
        // being stored.
        Log.e("WeekViewActivity", "eventStartDate|" + eventStartDate);
        this.eventStartDate = eventStartDate;
    }

    public String getTitle() {
        return title;
    }

    public void setEventEndDate(Date eventEndDate) {
        this.eventEndDate = eventEndDate;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public final String toString() {
        // Example output: Event Id 7|Title Math|eventStartDate|<start>|eventEndDate|null; a date
        // that is not set prints as null.
        return new StringBuilder().append("Event Id ").append(getEventId())
                .append("|Title ").append(title).append("|eventStartDate|")
                .append(getEventStartDate()).append("|eventEndDate|")
                .append(getEventEndDate()).toString();
    }

}
