package app.adapter;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.school.mobile.R;

import f.m.d.z;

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
 * Bound to one card index. The index alone picks the destination, so the card order in the
 * adapter's list must match the cases below.
 */
public class CardClickHandler implements View.OnClickListener {
    public final HomeCardAdapter adapter;
    public final int position;

    public CardClickHandler(HomeCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Nothing happens until a listener is set on the adapter. None of the listener's own
        // methods are called here.
        if (adapter.clickListener != null) {
            int position = this.position;
            // the listener is the home fragment hosting the cards
            Fragment homeFragment = (ParentHomeFragment) adapter.clickListener;
            Log.e("HomeFragment", "listner position|" + position);

            // Stays null when no case matches. It is not read after the switch.
            Fragment fragment = null;
            // Cases are not in numeric order: 5 opens the schedule and 6 the announcements. Any
            // position of 9 or more matches no case and does nothing.
            switch (position) {

                case 0: {
                    fragment = new ParentAttendanceFragment();
                    z transaction = new f.m.d.a(homeFragment.h().m());
                    transaction.f(R.id.fragment_container, fragment, "ParentAttendanceFragment");
                    transaction.c(null);
                    transaction.d();
                    break;
                }
                case 1: {
                    fragment = new ParentDiaryFragment();
                    z transaction = new f.m.d.a(homeFragment.h().m());
                    transaction.f(R.id.fragment_container, fragment, "ParentDiaryFragment");
                    transaction.c(null);
                    transaction.d();
                    break;
                }
                case 2: {
                    fragment = new ParentFeeFragment();
                    z transaction = new f.m.d.a(homeFragment.h().m());
                    transaction.f(R.id.fragment_container, fragment, "ParentFeeFragment");
                    transaction.c(null);
                    transaction.d();
                    break;
                }
                case 3: {
                    fragment = new ParentProfileFragment();
                    z transaction = new f.m.d.a(homeFragment.h().m());
                    transaction.f(R.id.fragment_container, fragment, "ParentProfileFragment");
                    transaction.c(null);
                    transaction.d();
                    break;
                }
                case 4: {
                    Log.e("HomeActivity", "Exam fragment is called2");
                    fragment = new ParentExamFragment();
                    z transaction = new f.m.d.a(homeFragment.h().m());
                    transaction.f(R.id.fragment_container, fragment, "ParentExamFragment");
                    transaction.c(null);
                    transaction.d();
                    break;

                }
                case 6: {
                    fragment = new AnnouncementsFragment();
                    z transaction = new f.m.d.a(homeFragment.h().m());
                    // This case passes "ParentNotificationsFragment" rather than its class name as
                    // the name string. Anything looking it up by name must use that string.
                    transaction.f(R.id.fragment_container, fragment, "ParentNotificationsFragment");
                    transaction.c(null);
                    transaction.d();
                    break;
                }
                case 5: {
                    fragment = new ParentScheduleFragment();
                    z transaction = new f.m.d.a(homeFragment.h().m());
                    transaction.f(R.id.fragment_container, fragment, "ParentScheduleFragment");
                    transaction.c(null);
                    transaction.d();
                    break;
                }
                case 7: {
                    fragment = new ParentGalleryFragment();
                    z transaction = new f.m.d.a(homeFragment.h().m());
                    transaction.f(R.id.fragment_container, fragment, "ParentGalleryFragment");
                    transaction.c(null);
                    transaction.d();
                    break;
                }
                case 8: {
                    fragment = new ParentCommunicateFragment();
                    z transaction = new f.m.d.a(homeFragment.h().m());
                    transaction.f(R.id.fragment_container, fragment, "ParentCommunicateFragment");
                    transaction.c(null);
                    transaction.d();
                    break;
                }
            }
        }
    }
}
