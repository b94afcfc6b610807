/*
 * Agenda entry carrying one Date, whose getType reports 0, the same value DiaryDateHeader and
 * ExamTotal return.
 */
package app.model;

import java.util.Date;

import app.util.AgendaItem;

public class DateHeaderItem extends AgendaItem {
    public Date date;

    public DateHeaderItem(Date date) {
        this.date = date;
    }

    @Override
    public int getType() {
        return 0;
    }
}
