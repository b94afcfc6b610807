/*
 * Supplies a spinner with one row per Student in the public students list, which callers assign
 * after construction. The closed spinner and its drop-down use separate layouts but fill them the
 * same way: the student's first and last name joined by a space, and the photo URL loaded into the
 * image view by Glide. The count, item and id all come from students rather than from
 * ArrayAdapter's own storage.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.school.mobile.R;
import com.school.mobile.api.Student;

import java.util.List;

public class ChildSpinnerAdapter extends ArrayAdapter {

     /**
      * Read on every call; assigning it does not notify the spinner by itself, and until it is set
      * the count is zero.
      */
     public List<Student> students;

     public Context context;

    public ChildSpinnerAdapter(Context context, int resource) {
        super(context, resource);

        this.context = context;
    }

    @Override
    public int getCount() {
        return students != null ? students.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       // Inflates a new row on every call instead of reusing convertView.
       View view = LayoutInflater.from(parent.getContext())
               .inflate(R.layout.children_spinner_item, parent,false);

       TextView textView  =  (TextView) view.findViewById(R.id.spinner_adapter_child_name);
       ImageView imageView = (ImageView) view.findViewById(R.id.spinner_adapter_child_image);

       Student student = students.get(position);
       textView.setText(student.getFirstName()+" "+student.getLastName());


       Glide.with(context).load(student.getPhotoUrl()).into(imageView);

        return view;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.children_dropdown_spinner_item, parent,false);

        TextView textView  =  (TextView) view.findViewById(R.id.spinner_dropdown_adapter_child_name);
        ImageView imageView = (ImageView) view.findViewById(R.id.spinner_dropdown_adapter_child_image);

        Student student = students.get(position);
        textView.setText(student.getFirstName()+" "+student.getLastName());


        Glide.with(context).load(student.getPhotoUrl()).into(imageView);

        return view;
    }
}
