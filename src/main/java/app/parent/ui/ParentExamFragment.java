/*
 * Shows a child's exam results as a grid of cards, chosen through a term spinner and an exam
 * spinner. A student change from the activity-scoped LoginViewModel resets the screen and asks
 * ExamViewModel for that term's exams. The exams reply fills the exam spinner, and picking an exam
 * fetches its results. A results reply either opens a result-sheet file or becomes one card per
 * subject plus a closing total card, two to a row. classId, termId and examId take the shown
 * exam's values so the download button can request the matching sheet.
 */
package app.parent.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.school.mobile.R;
import com.school.mobile.api.ApiExamResponse;
import com.school.mobile.api.ApiExamResultResponse;
import com.school.mobile.api.Exam;
import com.school.mobile.api.ExamResultsMobile;
import com.school.mobile.api.LoggedInUser;
import com.school.mobile.api.Student;

import i.g.a.d.x.z;

import app.adapter.DiaryAdapter2;
import app.adapter.ExamSpinnerAdapter;
import app.adapter.TermSpinnerAdapter;
import app.dialog.AlertHelper;
import app.dialog.AlertBuilder;
import app.model.ExamResult;
import app.model.ExamTotal;
import app.model.Term;
import app.repository.ExamRepository;
import app.repository.ExamResultCallback;
import app.repository.ExamResultSheetCallback;
import app.util.AgendaItem;
import app.viewmodel.ExamViewModel;
import app.viewmodel.LoginViewModel;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ParentExamFragment extends Fragment implements DiaryAdapter2.DiaryCallback {
    private LoginViewModel studentViewModel;
    private ExamViewModel examViewModel;
    TermSpinnerAdapter termAdapter;
    private ArrayList<Term> terms;
    /**
     * Rows behind the shown cards, subjects first and the exam total last; ExamGridSpanLookup
     * reads its size on each layout pass, so the card at size minus one gets full width.
     */
    ArrayList<AgendaItem> resultRows;
    ExamSpinnerAdapter examAdapter;
    Spinner termSpinner, examSpinner;
    DiaryAdapter2 resultCardAdapter;
    RecyclerView resultCardRecycler;
    ImageView downloadButton;
    /**
     * studentId is set on each student change. classId starts as the student's class, is zeroed
     * with termId and examId when an exam is picked, and all three take the exam's values once
     * results with at least one subject arrive; the download request sends whatever they hold.
     */
    int studentId, classId, termId, examId;

    SharedPreferences loginPrefs;
    /**
     * Read once per view from the stored JSON; its token goes with every exam request.
     */
    LoggedInUser loggedInUser;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Log.e("ExamActivity","Exam fragment is called1");
        View view = inflater.inflate(R.layout.fragment_parent_exam, container, false);
        return view;
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {
        Log.e("ExamActivity","Exam fragment is called");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Results");
        // Both view models are scoped to the activity, so the student chosen elsewhere in it is
        // shared here, and each LiveData hands its latest value to the observers registered below
        // once the view is active.
        studentViewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
        examViewModel = new ViewModelProvider(getActivity()).get(ExamViewModel.class);
        loginPrefs = getContext().getSharedPreferences("loggedInUser", Context.MODE_PRIVATE);
        String userDetails = loginPrefs.getString("loggedInUser","");
        Gson gson = new Gson();
        loggedInUser = gson.fromJson(userDetails, LoggedInUser.class);
        // One colour per subject card, taken by index in the results observer.
        String []colors = getContext().getResources().getStringArray(R.array.colors);

        termSpinner = (Spinner) view.findViewById(R.id.termSpinnerExam);
        examSpinner = (Spinner) view.findViewById(R.id.examSpinnerExam);
        downloadButton = (ImageView) view.findViewById(R.id.examResultDownload);
        resultCardRecycler = view.findViewById(R.id.resultCardRecyclerViewCards);
        terms = new ArrayList<>();
        // The four terms are fixed here; a term's id is what getExams receives, so First Term
        // sends 1.
        Term t1 =new Term(1,"First Term");
        Term t2 =new Term(2,"Second Term");
        Term t3 =new Term(3,"Third Term");
        Term t4 =new Term(4,"Fourth Term");
        terms.add(t1);
        terms.add(t2);
        terms.add(t3);
        terms.add(t4);
        termAdapter = new TermSpinnerAdapter(getContext(), R.layout.simple_spinner_dropdown_item);
        termAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        termAdapter.terms = terms;
        termAdapter.notifyDataSetChanged();
        termSpinner.setAdapter(termAdapter);
        // The exam adapter is attached to its spinner only when an exams reply arrives.
        examAdapter = new ExamSpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item);
        examAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        Log.e("ExamActivity","Listner added to resultcard");

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When z.H returns false for this context, an alert is shown and no request is
                // sent.
                if(!z.H(view.getContext())){

                    AlertHelper.show(view.getContext(),"Alert", "No internet available");
                    return  ;
                }

                ExamRepository repository = examViewModel.repository;
                String token = loggedInUser.getToken();
                try {
                    // Sends the ids saved by the results observer; the button is only made visible
                    // by such a reply, so they belong to the exam on screen. The same session
                    // string fills both of the first two arguments.
                    repository.api.getExamResultSheet("JSESSIONID=" + token, "JSESSIONID=" + token, studentId, classId, termId, examId)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                            .subscribe(new ExamResultSheetCallback(repository, examViewModel));
                } catch (Exception e) {
                    // Errors emitted by the request go to the subscriber, so this catch only logs
                    // exceptions thrown while the call is being set up.
                    Log.e("ExamResultRepository", "error is thrown|" + e.getMessage());
                }
            }
        });
        // Fires with the activity's current student once the view is active, and again on every
        // later change.
        studentViewModel.student.observe(getViewLifecycleOwner(), new Observer<Student>() {
            @Override
            public void onChanged(Student student) {
                onStudentChanged(student);
            }
        });

        termSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                Log.e("ParentExamFragment","term is changed "+ "studentId|"+studentId+"|classId|"+classId+"|termId|" +id);

                termSpinner.setSelection(position);
                clearResultRows();
                // The position indexes the same term list the spinner displays.
                Term t = termAdapter.terms.get(position);
                // The reply reaches the exams observer below, which refills the exam spinner. The
                // class is the selected student's: classId is zeroed when an exam is picked.
                examViewModel.getExams(loggedInUser.getToken(), studentId, studentViewModel.student.getValue().getClassId(),t.id);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapter){

            }
        });

        examSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                Log.e("MainActivity","child is changed");
                // The ids stay zero and the download button stays hidden until this exam's results
                // arrive, so the button never requests a sheet for the previous exam.
                classId =0;
                 termId =0;
                 examId =0;
                downloadButton.setVisibility(View.GONE);
                clearResultRows();
                examSpinner.setSelection(position);
                Exam e = examAdapter.exams.get(position);
                ExamRepository repository = examViewModel.repository;
                String token = loggedInUser.getToken();
                try {
                    // The request uses the picked exam's own class, term and exam ids, not the
                    // fields just zeroed.
                    repository.api.getExamResult("JSESSIONID=" + token, "JSESSIONID=" + token, studentId, e.getClassId(), e.getTermId(), e.getExamId())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                            .subscribe(new ExamResultCallback(repository, examViewModel));
                } catch (Exception ex) {
                    Log.e("ExamResultRepository", "error is thrown|" + ex.getMessage());
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent){

            }
        });


        examViewModel.exams.observe(getViewLifecycleOwner(), new Observer<ApiExamResponse>() {
            @Override
            public void onChanged(ApiExamResponse apiExamResponse) {
                Log.e("ParentExamFragment","Api response is received");
                // A null value or an unsuccessful reply leaves the exam spinner as it is.
                if(apiExamResponse == null || !apiExamResponse.getSuccess()){
                    return ;
                }
                // An empty list still replaces the adapter's exams below, so the spinner is
                // emptied after the alert.
                if(apiExamResponse.getExamList().size() <1){
                    showAlert(ParentExamFragment.this, "Alert", "No exam found for the given criteria");
                }
                examAdapter.exams = apiExamResponse.getExamList();
                examAdapter.notifyDataSetChanged();
                // Setting the adapter again resets the spinner to its first exam, and that
                // selection runs the exam listener above, which loads the results.
                examSpinner.setAdapter(examAdapter);

            }
        });
        examViewModel.examResults.observe(getViewLifecycleOwner(), new Observer<ApiExamResultResponse>() {
            @Override
            public void onChanged(ApiExamResultResponse apiExamResultResponse) {
                Log.e("ParentExamFragment","Api response is received");
                // A null value also arrives right after the sheet branch below resets examResults,
                // and stops here.
                if(apiExamResultResponse == null || !apiExamResultResponse.getSuccess()){
                    return ;
                }

                // A file name longer than four characters marks the reply as a result sheet. It is
                // opened instead of being drawn as cards, once: a later view does not reopen it.
                if(apiExamResultResponse.getFileName() != null && apiExamResultResponse.getFileName().length() > 4){
                    openResultSheet(apiExamResultResponse);
                    examViewModel.examResults.setValue(null);
                            return ;
                }
                new ArrayList<>();
                Exam exam = apiExamResultResponse.getExam();
                ExamResult er;
                ExamTotal total;
                // i walks the colors array in step with the subjects, so the third subject gets
                // colors[2].
                int i=0;
                // Only an exam with at least one subject row updates the ids, shows the download
                // button and rebuilds resultRows; otherwise the adapter below gets resultRows as
                // the exam listener left it after clearing.
                if (exam != null && exam.getExamResultsMobile() != null && exam.getExamResultsMobile().size()>0) {
                    classId = exam.getClassId();
                    termId = exam.getTermId();
                    examId = exam.getExamId();
                    downloadButton.setVisibility(View.VISIBLE);

                    resultRows = new ArrayList<>();
                    for (ExamResultsMobile erm : exam.getExamResultsMobile()) {
                        er = new ExamResult(erm.getSubjectDescription(), erm.getTotalMarks(), erm.getMarks(), erm.getPercentage(), erm.getResultGrade(), colors[i]);
                        resultRows.add(er);
                        i++;
                    }

                    total = new ExamTotal(exam.getDescription(), exam.getTotalMarks(), exam.getObtainedMarks(),
                            exam.getPercentage(), exam
                            .getResultGrade(), "#760FFD");
                    // The total goes last so the span lookup widens it: three subjects make
                    // positions 0 to 2 single-column and position 3 full width.
                    resultRows.add(total);
                }
                // A new adapter and a new two-column grid are built on every results reply.
                resultCardAdapter = new DiaryAdapter2(resultRows);
                resultCardAdapter.callback = ParentExamFragment.this;
                GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
                mGridLayoutManager.setSpanSizeLookup(new ExamGridSpanLookup(ParentExamFragment.this));
                resultCardRecycler.setLayoutManager(mGridLayoutManager);
                resultCardRecycler.setAdapter(resultCardAdapter);

            }
        });
    }

    /**
     * Static and given the fragment, it styles the dialog with white title and message text and a
     * colorChartPresent button, with cancelable set to false.
     */
    private static void showAlert(ParentExamFragment examFragment, String title, String message){
        AlertBuilder builder = new AlertBuilder(examFragment.getContext());
        builder.titleColor = ContextCompat.getColor(builder.context, android.R.color.white);
        builder.buttonColor = ContextCompat.getColor(builder.context, R.color.colorChartPresent);
        builder.messageColor = ContextCompat.getColor(builder.context, android.R.color.white);
        builder.cancelable = false;
        builder.title = title;
        builder.message = message;
        new AlertHelper(builder, null).show();
    }

    /**
     * The file name is appended to a fixed result-sheet path on the school server and handed to
     * whichever app views that link.
     */
    private  void openResultSheet(ApiExamResultResponse apiExamResultResponse) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(z.serverUrl()+"/resources/upload/resultsheet/"+apiExamResultResponse.getFileName()));
        getContext().startActivity(browserIntent);
    }

    /**
     * resultRows is assigned just before resultCardAdapter is built in the same reply, so a
     * non-null list means there is an adapter to notify.
     */
    private void clearResultRows(){
        if(resultRows !=null){
            resultRows.clear();
            resultCardAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Called by the student observer. Removing the exam adapter empties the exam spinner until a
     * new exams reply arrives.
     */
    public void onStudentChanged(Student student){
        Log.e("ParentExamFragment","The student is changed|"+student.getStudentId()+ "|classId|"+student.getClassId() );
        studentId =student.getStudentId();
        classId = student.getClassId();

        examSpinner.setAdapter(null);
        clearResultRows();
        Spinner t =(Spinner)termSpinner;
        // The term spinner's items are the Term objects given to termAdapter.
        Term t1 = (Term) t.getItemAtPosition(t.getSelectedItemPosition()) ;
        Log.e("ParentExamFragment","on|" + t1.name + "|termId|" +t1.id);
        // A spinner reports a selection only when it changes. If First Term is already selected,
        // setSelection(0) would report nothing, so exams are requested here with the student's
        // class; otherwise moving to position 0 fires the term listener, which requests them.
        if(t1.name.equalsIgnoreCase("First Term")){
            Log.e("ParentExamFragment","if");
            examViewModel.getExams(loggedInUser.getToken(), studentId, classId, t1.id);
        }else {
            Log.e("ParentExamFragment","else");
            termSpinner.setSelection(0);
        }
    }
}
