/*
 * Feeds a spinner from the public exams list, which callers assign after construction; while it is
 * null the spinner has no entries. Each row, closed or dropped down, shows the exam's description
 * in its own freshly inflated layout, and the item id is simply the position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.school.mobile.R;
import com.school.mobile.api.Exam;

import java.util.List;

public class ExamSpinnerAdapter extends ArrayAdapter {

    public List<Exam> exams;

    public ExamSpinnerAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        return exams != null ? exams.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Indexes exams directly; callers should only ask for positions below getCount.
        return exams.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_spinner_item, parent,false);

        TextView examName =  (TextView) view.findViewById(R.id.spinner_adapter_exam_name);
        Exam exam = exams.get(position);
        examName.setText(exam.getDescription());
        return view;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_dropdown_spinner_item, parent,false);

        // Both layouts are read through the same view id, so exam_dropdown_spinner_item must
        // contain a TextView with spinner_adapter_exam_name.
        TextView examName =  (TextView) view.findViewById(R.id.spinner_adapter_exam_name);
        Exam exam = exams.get(position);
        examName.setText(exam.getDescription());

        return view;
    }
}
