// Stand-in for AndroidX ActionBarDrawerToggle (f.b.k.c): the toolbar's drawer button and its arrow, following the drawer.
package f.b.k;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import f.b.m.a.d;

public class c implements DrawerLayout.DrawerListener {
    /** where the indicator is shown */
    public final b a;
    /** the drawer */
    public final DrawerLayout b;
    /** the indicator */
    public d c;
    /** drawer indicator enabled */
    public boolean e = true;
    /** content description while open / closed */
    public final int f;
    public final int g;
    /** warned that the navigation icon is hidden */
    public boolean i;

    public c(Activity activity, DrawerLayout drawerLayout, final Toolbar toolbar, int openDrawerContentDescRes,
             int closeDrawerContentDescRes) {
        a = new b() {
            @Override
            public void a(Drawable indicator, int contentDescription) {
                toolbar.setNavigationIcon(indicator);
                toolbar.setNavigationContentDescription(contentDescription);
            }

            @Override
            public boolean b() {
                return true;
            }
        };
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (b.n(Gravity.START)) {
                    b.closeDrawer(Gravity.START);
                } else {
                    b.openDrawer(Gravity.START);
                }
            }
        });
        b = drawerLayout;
        f = openDrawerContentDescRes;
        g = closeDrawerContentDescRes;
        c = new d(toolbar.getContext());
    }

    /** setPosition: 0 shows the three bars, 1 the arrow. */
    public void e(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        e(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1f);
        if (e) {
            a.a(c, g);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0f);
        if (e) {
            a.a(c, f);
        }
    }
}
