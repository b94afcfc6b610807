/*
 * Feeds a spinner from the public terms list, which callers assign after construction; while it is
 * null the count is zero. Both the closed view and the drop-down inflate term_spinner_item afresh
 * and show the term's name field, and each item id equals its position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.school.mobile.R;

import app.model.Term;

import java.util.List;

public class TermSpinnerAdapter extends ArrayAdapter {

    /**
     * Read on every call, so reassigning it changes what the spinner shows once the adapter is
     * notified.
     */
    public List<Term> terms;

    public TermSpinnerAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        return terms != null ? terms.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Indexes terms directly; positions must be below getCount.
        return terms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.term_spinner_item, parent,false);

        TextView termName =  (TextView) view.findViewById(R.id.spinner_adapter_term_name);
        Term term = terms.get(position);
        termName.setText(term.name);
        return view;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.term_spinner_item, parent,false);

        TextView termName =  (TextView) view.findViewById(R.id.spinner_adapter_term_name);
      Term term = terms.get(position);
      termName.setText(term.name);

        return view;
    }
}
