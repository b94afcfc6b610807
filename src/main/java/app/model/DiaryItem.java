/*
 * Agenda entry of type 1 holding a title, content text and a set of attached NoticeFile objects.
 */
package app.model;

import com.school.mobile.api.NoticeFile;

import app.util.AgendaItem;

import java.util.HashSet;
import java.util.Set;

public class DiaryItem extends AgendaItem {
    public String title;
    public String content;
    /**
     * Starts as an empty set rather than null, and HashSet keeps only one of any files that are
     * equal by NoticeFile.equals.
     */
    public Set<NoticeFile> files = new HashSet<>();

    @Override
    public int getType() {
        return 1;
    }
}
