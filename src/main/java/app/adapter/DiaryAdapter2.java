/*
 * Shows a mixed list of exam items in a RecyclerView, one card per AgendaItem. Each item's getType
 * picks the card: 0 inflates the exam-totals layout with ExamTotalsViewHolder, and 1 inflates the
 * subject-result layout with ExamResultViewHolder. Binding switches on the holder's view type and
 * casts the same list element to ExamTotal or ExamResult, so an item's type must match its class.
 * Marks, maxima and percentages are shown to one decimal place, and each progress ring runs on a 0
 * to 100 scale tinted with the item's color string.
 */
package app.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.school.mobile.R;

import app.chart.SuffixValueFormatter;
import app.model.ExamResult;
import app.model.ExamTotal;
import app.parent.ui.ParentExamFragment;
import app.util.AgendaItem;

import java.util.List;

public class DiaryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each adapter keeps the list it was given.
     */
    public List<AgendaItem> diaryItems;

    public DiaryCallback callback;


    /**
     * Holds the views of the totals card; the progress ring's text formatter is attached once
     * here, so binding only sets values.
     */
    public static class ExamTotalsViewHolder extends RecyclerView.ViewHolder {

        public TextView marksText;

        public TextView gradeText;

        public CircularProgressIndicator progressIndicator;

        public TextView percentageText;

        public ExamTotalsViewHolder(View itemView) {

            super(itemView);

            Log.e("ExamAdapter", "onBindViewHolder properties initializing");

            marksText = (TextView) itemView.findViewById(R.id.resultGTCardTotalMarks);
            LinearLayout linearLayout = (LinearLayout)itemView
                    .findViewById(R.id.resultCardAdapterLinearLayout);

            CardView cardView = (CardView) itemView
                    .findViewById(R.id.resultCardAdapterCard);

            gradeText = (TextView) itemView
                    .findViewById(R.id.resultCardTotalGrade);

            percentageText = (TextView) itemView.findViewById(R.id.resultCardGrandPercentage);

            progressIndicator = (CircularProgressIndicator) itemView.findViewById(R.id.circular_progress_gt_total);
            progressIndicator.setProgressTextAdapter(new SuffixValueFormatter("%"));
            Log.e("ExamAdapter", "onBindViewHolder properties initialized");
        }
    }

    /**
     * Holds the views of one subject card; like the totals holder, it attaches the percent
     * formatter once, when the view is created.
     */
    public static class ExamResultViewHolder extends RecyclerView.ViewHolder {

        public TextView subjectText;

        public TextView totalText;

        public TextView gradeText;

        public LinearLayout linearLayout;

        public CircularProgressIndicator progressIndicator;

        public ExamResultViewHolder(View itemView) {

            super(itemView);

            Log.e("ExamAdapter", "onBindViewHolder properties initializing");

            subjectText = (TextView) itemView.findViewById(R.id.resultCardAdapterSubjectTextView);
            totalText = (TextView) itemView.findViewById(R.id.resultCardAdapterTotalTextView);
            linearLayout = (LinearLayout)itemView
                    .findViewById(R.id.resultCardAdapterLinearLayout);

            CardView cardView = (CardView) itemView
                    .findViewById(R.id.resultCardAdapterCard);

            gradeText = (TextView) itemView.findViewById(R.id.resultCardAdapterGrade);
            progressIndicator = (CircularProgressIndicator) itemView.findViewById(R.id.circular_progress);
            progressIndicator.setProgressTextAdapter(new SuffixValueFormatter("%"));
            Log.e("ExamAdapter", "onBindViewHolder properties initialized");
        }
    }



    public DiaryAdapter2(List<AgendaItem> diaryItems) {
        this.diaryItems = diaryItems;
    }


    @Override
    public int getItemCount() {
        return diaryItems.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The value returned here comes back as viewType in onCreateViewHolder and as
        // holder.getItemViewType in onBindViewHolder.
        return diaryItems.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        parent.getFocusedChild();
        Log.e("DiaryAdapter", "card view holder is called|"+viewType);
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // Any viewType other than 0 or 1 leaves viewHolder null, so getType must return only those
        // values.
        switch (viewType) {

            case 0: // exam totals
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_parent_exam_totals, parent, false);

                viewHolder = new ExamTotalsViewHolder(view);
                break;

            case 1: // subject result
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_resultcards, parent, false);
                viewHolder = new ExamResultViewHolder(view);
                break;
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Log.e("DiaryAdapter", "Position is|"+ position);
        // Kept as Object and cast per case below; a type 0 item that is not an ExamTotal, or a
        // type 1 item that is not an ExamResult, throws ClassCastException.
        Object data = diaryItems.get(position);



        ExamResultViewHolder examResultViewHolder = null;

        switch(holder.getItemViewType()) {
            case 0: // exam totals
                ExamTotalsViewHolder examTotalsViewHolder = (ExamTotalsViewHolder)holder;
                ExamTotal examTotal = (ExamTotal) data;

                Log.e("ExamAdapter", "onBindViewHolder setting values");

                // One decimal on each side of the slash, e.g. marks 45.5 and maxMarks 50 give
                // "45.5/50.0"; String.format without a locale uses the device default, so the
                // decimal separator can be a comma.
                examTotalsViewHolder.marksText.setText(String.format("%.01f",examTotal.marks)+"/"+String.format("%.01f",examTotal.maxMarks));

                examTotalsViewHolder.gradeText.setText(examTotal.grade);
                examTotalsViewHolder.percentageText.setText(String.format("%.01f",examTotal.percentage));
                // Max is set to 100 so the percentage itself is the progress; a percentage of 72.5
                // fills 72.5 percent of the ring.
                examTotalsViewHolder.progressIndicator.setMaxProgress(100);
                examTotalsViewHolder.progressIndicator.setCurrentProgress(examTotal.percentage.doubleValue());
                // Color.parseColor throws IllegalArgumentException if the color string is not in a
                // form it accepts, such as #RRGGBB.
                examTotalsViewHolder.progressIndicator.setProgressColor(Color.parseColor(examTotal.color));

                Log.e("ExamAdapter", "onBindViewHolder values set");

                break;

            case 1: // subject result

                examResultViewHolder =  (ExamResultViewHolder) holder;

                ExamResult result = (ExamResult) data;

                Log.e("ExamAdapter", "onBindViewHolder setting values");

                examResultViewHolder.subjectText.setText(result.subject);

                examResultViewHolder.totalText.setText(String.format("%.01f",result.marks)+"/"+String.format("%.01f",result.maxMarks));


                // The subject's color string drives both the row background and the ring, so both
                // stay in one hue.
                examResultViewHolder.linearLayout.setBackgroundColor(Color.parseColor(result.color));

                examResultViewHolder.subjectText.setText(result.subject);
                examResultViewHolder.gradeText.setText(result.grade);

                examResultViewHolder.progressIndicator.setMaxProgress(100);

                // percentage is read through doubleValue, so it must be non-null; like the totals
                // card, it is measured against a max of 100.
                examResultViewHolder.progressIndicator.setCurrentProgress(result.percentage.doubleValue());
                examResultViewHolder.progressIndicator.setProgressColor(Color.parseColor(result.color));

                Log.e("ExamAdapter", "onBindViewHolder values set");

                examResultViewHolder.subjectText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(callback != null) {

                            ParentExamFragment parentExamFragment = (ParentExamFragment)callback;
                        }
                    }
                });
                break;
        }


    }



    public interface DiaryCallback {
    }
}
