/*
 * Sets how many of the fragment's two grid columns each result card takes, from its resultRows
 * size: with five rows, positions 0 to 3 take one column and position 4 takes both.
 */
package app.parent.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public class ExamGridSpanLookup extends GridLayoutManager.SpanSizeLookup {


    private final ParentExamFragment observer ;

    public ExamGridSpanLookup(ParentExamFragment observer) {
        super();
        this.observer = observer;
    }

    // the last row (the exam total) spans both columns
    @Override
    public int getSpanSize(int position) {
        return ((position+1) < observer.resultRows.size())? 1 : 2;
    }
}
