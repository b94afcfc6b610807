/*
 * Turns a tap on a home card into navigation. HomeCardAdapter creates one handler per bound card
 * and gives it that card's position. onClick maps the position to a new parent screen fragment and
 * puts it in R.id.fragment_container of the home fragment's activity, with a tag. The transaction
 * goes on the back stack, so Back brings back the previous screen. Nothing happens unless the
 * adapter's clickListener has been set, and that listener must be a ParentHomeFragment for the
 * cast to succeed.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.school.mobile.R;

import androidx.fragment.app.FragmentTransaction;

import app.parent.ui.AnnouncementsFragment;
import app.parent.ui.ParentAttendanceFragment;
import app.parent.ui.ParentCommunicateFragment;
import app.parent.ui.ParentDiaryFragment;
import app.parent.ui.ParentExamFragment;
import app.parent.ui.ParentFeeFragment;
import app.parent.ui.ParentGalleryFragment;
import app.parent.ui.ParentHomeFragment;
import app.parent.ui.ParentProfileFragment;
import app.parent.ui.ParentScheduleFragment;

/**
 * One instance per bind. It keeps the adapter rather than the listener, so a listener assigned
 * after binding is still seen at tap time.
 */
public class CardClickHandler implements View.OnClickListener {
    public final HomeCardAdapter adapter;
    /**
     * Adapter position at bind time, fixed for this handler; a rebind installs a new handler with
     * the new position.
     */
    public final int position;

    public CardClickHandler(HomeCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // A null listener means the tap is ignored entirely.
        if (adapter.clickListener != null) {
            int position = this.position;
            // the listener is the home fragment hosting the cards
            Fragment homeFragment = (ParentHomeFragment) adapter.clickListener;
            Log.e("HomeFragment", "listner position|" + position);

            Fragment fragment = null;
            // Positions map to screens by card order: 0 attendance, 1 diary, 2 fee, 3 profile, 4
            // exam, 5 schedule, 6 announcements, 7 gallery, 8 communicate. Any other position
            // matches no case and does nothing.
            switch (position) {

                case 0: {
                    fragment = new ParentAttendanceFragment();
                    // getActivity() returns null while the fragment is detached, so the home
                    // fragment must be attached when the tap arrives.
                    FragmentTransaction transaction = homeFragment.getActivity().getSupportFragmentManager().beginTransaction();
                    // The tag is the string a later findFragmentByTag lookup must use for this
                    // screen.
                    transaction.replace(R.id.fragment_container, fragment, "ParentAttendanceFragment");
                    // With a null back-stack name, popping puts back whatever fragment the
                    // container held before this replace.
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                }
                case 1: {
                    fragment = new ParentDiaryFragment();
                    FragmentTransaction transaction = homeFragment.getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, fragment, "ParentDiaryFragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                }
                case 2: {
                    fragment = new ParentFeeFragment();
                    FragmentTransaction transaction = homeFragment.getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, fragment, "ParentFeeFragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                }
                case 3: {
                    fragment = new ParentProfileFragment();
                    FragmentTransaction transaction = homeFragment.getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, fragment, "ParentProfileFragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                }
                case 4: {
                    Log.e("HomeActivity", "Exam fragment is called2");
                    fragment = new ParentExamFragment();
                    FragmentTransaction transaction = homeFragment.getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, fragment, "ParentExamFragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;

                }
                case 6: {
                    fragment = new AnnouncementsFragment();
                    FragmentTransaction transaction = homeFragment.getActivity().getSupportFragmentManager().beginTransaction();
                    // This tag differs from the fragment's class name, so lookups for the
                    // announcements screen must use this string.
                    transaction.replace(R.id.fragment_container, fragment, "ParentNotificationsFragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                }
                // Case order in the switch does not matter; each case is matched by value only.
                case 5: {
                    fragment = new ParentScheduleFragment();
                    FragmentTransaction transaction = homeFragment.getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, fragment, "ParentScheduleFragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                }
                case 7: {
                    fragment = new ParentGalleryFragment();
                    FragmentTransaction transaction = homeFragment.getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, fragment, "ParentGalleryFragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                }
                case 8: {
                    fragment = new ParentCommunicateFragment();
                    FragmentTransaction transaction = homeFragment.getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, fragment, "ParentCommunicateFragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                }
            }
        }
    }
}
