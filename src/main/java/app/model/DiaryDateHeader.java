/*
 * Agenda entry wrapping a single Date, with getType returning 0, matching DateHeaderItem in both
 * shape and type.
 */
package app.model;

import java.util.Date;

import app.util.AgendaItem;

public class DiaryDateHeader extends AgendaItem {
    public Date date;

    public DiaryDateHeader(Date date) {
        this.date = date;
    }

    @Override
    public int getType() {
        return 0;
    }
}
