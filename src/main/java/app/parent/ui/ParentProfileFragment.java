/*
 * Shows one student's profile. Once the view exists, it reads the saved login from
 * SharedPreferences and finds its views. It then observes two view models scoped to the activity.
 * A new student in LoginViewModel sets the name and section and asks ProfileViewModel for that
 * student's profile with the saved token. Each successful profile reply fills attendance, marks,
 * fee and rank. The rank bar is reset to 0 on every reply, then raised by a ProgressTask posted to
 * the main looper. That task passes the step count to ProgressAnimator.
 */
package app.parent.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.school.mobile.R;
import com.school.mobile.api.ApiProfileResponse;
import com.school.mobile.api.LoggedInUser;
import com.school.mobile.api.Student;
import com.school.mobile.progressbar.NumberProgressBar;

import androidx.lifecycle.ViewModelProviders;

import app.event.ProgressBarListener;
import app.viewmodel.LoginViewModel;
import app.viewmodel.ProfileViewModel;

import java.util.Map;

/**
 * Profile of the student held in the activity's LoginViewModel: attendance counts, exam marks,
 * rank and fee lines from /m/getprofile.htm. The rank map holds "rank" and "total"; rankBar's max
 * is the total and ProgressTask raises it to the rank.
 */
public class ParentProfileFragment extends Fragment implements ProgressBarListener {

    public LoginViewModel studentViewModel;
    public ProfileViewModel profileViewModel;
    public SharedPreferences prefs;
    public LoggedInUser loggedInUser;

    public TextView nameView, sectionView, attendanceView, examMarksView, rankView, feeView;
    public NumberProgressBar rankBar;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Profile");
        // Taken from the activity, so fragments of the same activity share the selected student
        // and the fetched profile.
        studentViewModel = ViewModelProviders.of(getActivity()).get(LoginViewModel.class);
        profileViewModel = ViewModelProviders.of(getActivity()).get(ProfileViewModel.class);
        prefs = getContext().getSharedPreferences("loggedInUser", Context.MODE_PRIVATE);
        // The login is kept as JSON under the key loggedInUser; its token goes with each profile
        // request.
        loggedInUser = new Gson().fromJson(prefs.getString("loggedInUser", ""), LoggedInUser.class);

        nameView = view.findViewById(R.id.profileStudentName);
        sectionView = view.findViewById(R.id.profileSection);
        attendanceView = view.findViewById(R.id.profileAttendance);
        examMarksView = view.findViewById(R.id.profileExamMarks);
        rankView = view.findViewById(R.id.profileRank);
        feeView = view.findViewById(R.id.profileFee);
        rankBar = view.findViewById(R.id.rankBar);
        rankBar.progressListener = this;

        // Observed with the view's lifecycle owner, so callbacks stop once the view is destroyed
        // and the views found above are not touched after that.
        studentViewModel.student.observe(getViewLifecycleOwner(), new Observer<Student>() {
            @Override
            public void onChanged(Student student) {
                Log.e("ProfileFragment", "The student is changed|" + student.getStudentId());
                nameView.setText(student.getFirstName() + " " + student.getLastName());
                sectionView.setText(student.getSectionName());
                // Each student change sends a new request; the reply comes back through the
                // profile observer below, not here.
                profileViewModel.getProfile(loggedInUser.getToken(), student.getStudentId());
            }
        });
        profileViewModel.profile.observe(getViewLifecycleOwner(), new Observer<ApiProfileResponse>() {
            @Override
            public void onChanged(ApiProfileResponse response) {
                // A null or unsuccessful reply returns early and leaves the previous texts on
                // screen.
                if (response == null || !response.getSuccess()) {
                    return;
                }
                attendanceView.setText(lines(response.getAttendance()));
                examMarksView.setText(lines(response.getExamMarkMap()));
                StringBuilder fee = new StringBuilder();
                if (response.getFee() != null) {
                    // Each fee entry is a map written as key: value lines, with a newline between
                    // entries. The final trim drops the last newline, and a null fee list gives
                    // empty text.
                    for (Map<String, String> line : response.getFee()) {
                        fee.append(lines(line)).append("\n");
                    }
                }
                feeView.setText(fee.toString().trim());

                // Cleared before the rank is read, so a reply without a rank does not keep the
                // previous student's rank text or bar.
                rankView.setText("");
                rankBar.setProgress(0);
                // a child with no rank yet (no results) keeps an empty bar
                if (response.getRank() != null) {
                    int rank = response.getRank().get("rank");
                    int total = response.getRank().get("total");
                    // Example: rank 3 and total 40 show "Rank 3 of 40". The bar's max becomes 40,
                    // and ProgressTask later gives ProgressAnimator 37.
                    rankView.setText("Rank " + rank + " of " + total);
                    // setMax ignores a total of 0 or less, so the bar keeps its previous max in
                    // that case.
                    rankBar.setMax(total);
                    // Posted, so ProgressTask runs on a later turn of the main loop, after this
                    // observer has returned.
                    new Handler(Looper.getMainLooper()).post(new ProgressTask(rank));
                }
            }
        });
    }

    // one "key: value" line per entry
    public static String lines(Map<String, ?> map) {
        // Entries follow the map's own iteration order. A null or empty map gives "". Example:
        // {Present=12, Absent=2} gives "Present: 12\nAbsent: 2", and trim drops the last newline.
        StringBuilder text = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                text.append(entry.getKey()).append(": ").append(entry.getValue()).append("\n");
            }
        }
        return text.toString().trim();
    }

    /**
     * Raises rankBar to the rank on the UI thread: ProgressAnimator steps it until progress plus
     * (max - rank) reaches max.
     */
    public class ProgressTask implements Runnable {
        /**
         * The outer fragment, used when the task runs to reach its activity and rankBar.
         */
        public final ParentProfileFragment this$0 = ParentProfileFragment.this;
        public final int rank;

        public ProgressTask(int rank) {
            this.rank = rank;
        }

        @Override
        public void run() {
            // The bar's max is read when the task runs, after setMax has been called. With max 40
            // and rank 3, the animator is given 37.
            this$0.getActivity().runOnUiThread(new ProgressAnimator(this, this$0.rankBar.getMax() - rank));
        }
    }
}
