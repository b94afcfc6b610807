/*
 * Shows the selected child's fee invoices: a summary header for the newest invoice and a list of
 * all invoices beneath it. Each student change from the activity-scoped LoginViewModel updates the
 * name and section and asks FeeViewModel for that student's fees. The fee observer then either
 * fills the screen or hides the header and explains why in an alert. Invoices are ordered newest
 * month first, and each gets three colours from a twelve-entry cycle.
 */
package app.parent.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.school.mobile.R;
import com.school.mobile.api.ApiFeeResponse;
import com.school.mobile.api.Invoice;
import com.school.mobile.api.LoggedInUser;
import com.school.mobile.api.Student;

import app.adapter.FeeAdapter;
import app.viewmodel.FeeViewModel;
import app.viewmodel.LoginViewModel;
import app.dialog.AlertHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ParentFeeFragment extends Fragment {

    LinearLayout feeLayout;
    TextView studentNameView, sectionView, invoiceMonthView, dueDateView, balanceView;
    private RecyclerView feeRecycler;

    private LoginViewModel studentViewModel;
    private FeeViewModel feeViewModel;

    SharedPreferences loginPrefs;
    LoggedInUser loggedInUser;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent_fee, container, false);
    }
    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Fee");
        studentViewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
        feeViewModel = new ViewModelProvider(getActivity()).get(FeeViewModel.class);
        loginPrefs = getContext().getSharedPreferences("loggedInUser", Context.MODE_PRIVATE);
        String userDetails = loginPrefs.getString("loggedInUser","");
        Gson gson = new Gson();
        // The stored user's token is sent with each fee request.
        loggedInUser = gson.fromJson(userDetails, LoggedInUser.class);

        feeLayout = (LinearLayout)view.findViewById(R.id.feeMainSctreenLinierLayout);
        studentNameView = (TextView)view.findViewById(R.id.studentName);
        sectionView = (TextView)view.findViewById(R.id.studentSection);


        balanceView =(TextView)view.findViewById(R.id.invoiceBalance);
        invoiceMonthView =(TextView)view.findViewById(R.id.invoiceMonth);
        dueDateView =(TextView)view.findViewById(R.id.invoiceDueDate);
        // Invoice colours, taken three at a time below from the first twelve entries.
        String[]colors = getContext().getResources().getStringArray(R.array.announcements);


        feeRecycler = (RecyclerView)view.findViewById(R.id.feeRecyclerView);
        feeRecycler.setHasFixedSize(true);

        feeRecycler.setNestedScrollingEnabled(false);
        feeRecycler.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        Context context = getContext();
        new LinearInterpolator();
        new DecelerateInterpolator();
        context.getResources().getDisplayMetrics();
        LinearLayoutManager parentLayout2 = new LinearLayoutManager(getContext());
        parentLayout2.setOrientation(  LinearLayoutManager.VERTICAL);
        feeRecycler.setLayoutManager(parentLayout2);

        studentViewModel.student.observe(getViewLifecycleOwner(), new Observer<Student>() {
            @Override
            public void onChanged(Student student) {
                Log.e("FeeFragment","The student is changed|"+student.getStudentId() );
                // A missing first or last name becomes an empty string, so a student with only a
                // first name shows that name followed by a space.
                studentNameView.setText((student.getFirstName() !=null ? student.getFirstName() : "") +" "+ (student.getLastName()!=null?student.getLastName():""));
                sectionView.setText(student.getSectionName());
                // The reply arrives through the fee observer below.
                feeViewModel.getFee(loggedInUser.getToken(), student.getStudentId());
            }
        });
        feeViewModel.fee.observe(getViewLifecycleOwner(), new Observer<ApiFeeResponse>() {
            @Override
            public void onChanged(ApiFeeResponse apiFeeResponse) {
                Log.e("FeeFragment","Api response is received|");
                // A null value is ignored and leaves the screen as it was.
                if(apiFeeResponse != null) {
                    // Three failures each hide the header and show their own alert: an
                    // unsuccessful reply, a feature that is not allowed, and a missing or empty
                    // invoice list.
                    if( apiFeeResponse.getSuccess()) {
                        if(apiFeeResponse.getAllowed()){
                            ArrayList<Invoice> arInvoices = new ArrayList<Invoice>();

                            if (apiFeeResponse.getInvoicesList() != null && apiFeeResponse.getInvoicesList().size() > 0) {
                                Comparator<Date> keyCompatator = Collections.reverseOrder();
                                // Keys are invoice months in reverse order, so iteration runs
                                // newest month first; two invoices with the same month keep only
                                // the later one in the list, since put replaces the earlier entry.
                                TreeMap<Date, Invoice> sortedActualInvoices = new TreeMap<>(keyCompatator);
                                for (Invoice invoice : apiFeeResponse.getInvoicesList()) {
                                    sortedActualInvoices.put(invoice.getInvoiceMonth(), invoice);
                                }

                                // count records whether the header has been filled; i is the index
                                // of the last colour taken.
                                int count =0,i=-1;
                                for(Map.Entry<Date, Invoice> actualInvoiceEntry: sortedActualInvoices.entrySet()) {

                                    // the newest invoice fills the summary header
                                    if(count == 0) {
                                        count++;
                                        try {
                                            // A balance of zero or less takes colorChartPresent
                                            // whatever the due date.
                                            if(actualInvoiceEntry.getValue().getBalance() <= 0) {
                                                balanceView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorChartPresent));
                                                dueDateView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorChartPresent));

                                            }else {
                                                Date due = actualInvoiceEntry.getValue().getDueDate();
                                                Date date =  new Date();
                                                // Formatting today with a day-only pattern and
                                                // parsing it back drops the time of day, leaving
                                                // today's midnight. A due date of today at midnight
                                                // is therefore not after it and takes
                                                // colorChartAbsent, while tomorrow's takes
                                                // colorChartPresent.
                                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                                                String dateStr = formatter.format(date);
                                                Date currentDate = formatter.parse(dateStr);
                                                if(due.after(currentDate)) {
                                                    balanceView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorChartPresent));
                                                    dueDateView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorChartPresent));
                                                }else {
                                                    balanceView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorChartAbsent));
                                                    dueDateView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorChartAbsent));

                                                }
                                            }
                                        }catch (ParseException e){
                                            //ignore
                                        }
                                        // Two decimals, so a balance of 1500.5 shows as 1500.50.
                                        balanceView.setText(String.format("%.02f", actualInvoiceEntry.getValue().getBalance()));
                                        // The month shows as the full English month name and year,
                                        // the due date as short month, day and year.
                                        invoiceMonthView.setText(actualInvoiceEntry.getValue().getInvoiceMonth() == null ? null : new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(actualInvoiceEntry.getValue().getInvoiceMonth()));
                                        dueDateView.setText(actualInvoiceEntry.getValue().getDueDate() == null ? null : new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(actualInvoiceEntry.getValue().getDueDate()));
                                        feeLayout.setVisibility(View.VISIBLE);
                                    }

                                    // three colours per invoice, cycling through the first twelve entries
                                    ArrayList<String> colorLst = new ArrayList<String>();
                                    colorLst.add(colors[++i]);
                                    colorLst.add(colors[++i]);
                                    colorLst.add(colors[++i]);
                                    actualInvoiceEntry.getValue().setColors(colorLst);
                                    arInvoices.add(actualInvoiceEntry.getValue());
                                    // Worked cycle: the first invoice takes entries 0 to 2,
                                    // leaving i at 2; after the fourth, i is 11, so it resets to
                                    // -1 and the fifth invoice takes 0 to 2 again. The array needs
                                    // at least twelve entries.
                                    if(i >=11) i = -1;
                                }
                            } else {
                                // Only the header is hidden; the list keeps whatever adapter it
                                // already had.
                                feeLayout.setVisibility(View.GONE);
                                AlertHelper.show(view.getContext(),"Alert", "For now, no fee record exists for this child");
                                return ;
                            }
                            // A new adapter replaces the old one on each reply that has invoices.
                            FeeAdapter feeAdapter = new FeeAdapter(arInvoices);
                            feeRecycler.setAdapter(feeAdapter);
                        }else {
                            feeLayout.setVisibility(View.GONE);
                            AlertHelper.show(view.getContext(),"Alert", "This feature is not turned on");
                        }
                    }else{
                        feeLayout.setVisibility(View.GONE);
                        AlertHelper.show(view.getContext(),"Alert", "Something has gone wrong. Please try later.");
                    }
                }
            }
        });

    }
}
