// Stand-in for Material NavigationView: the drawer's header (app:headerLayout) above its menu items (app:menu); a tapped item goes to the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.school.mobile.R;

public class NavigationView extends FrameLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /** The menu presenter: headerLayout holds the header views. */
    public static class NavigationMenuPresenter {
        public LinearLayout headerLayout;
    }

    public final NavigationMenuPresenter presenter = new NavigationMenuPresenter();
    private final MenuBuilder menu;
    private final LinearLayout items;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ScrollView scroll = new ScrollView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        presenter.headerLayout = new LinearLayout(context);
        presenter.headerLayout.setOrientation(LinearLayout.VERTICAL);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        column.addView(presenter.headerLayout);
        column.addView(items);
        scroll.addView(column);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        menu = new MenuBuilder(context);
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder m, MenuItem item) {
                return select(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder m) {
            }
        });
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.NavigationView, defStyleAttr, 0);
        int headerLayout = arr.getResourceId(R.styleable.NavigationView_headerLayout, 0);
        int menuRes = arr.getResourceId(R.styleable.NavigationView_menu, 0);
        arr.recycle();
        if (headerLayout != 0) {
            LayoutInflater.from(context).inflate(headerLayout, presenter.headerLayout, true);
        }
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        // Rows are built only here, so items added or changed later through getMenu() get no row,
        // unlike Material's NavigationView, whose list follows changes to its menu.
        showItems();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** One row per visible item; tapping it performs the item like the menu does. */
    private void showItems() {
        items.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        // Only top-level items become rows: a submenu gets no subheader or rows for its own items
        // here, unlike Material, which lists a submenu's items under its title.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(pad);
            row.setId(item.getItemId());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu.performItemAction(item, 0);
                }
            });
            items.addView(row);
        }
    }

    /** The listener decides; a handled item becomes the only checked one. */
    private boolean select(MenuItem item) {
        if (listener == null || !listener.onNavigationItemSelected(item)) {
            return false;
        }
        // Every item is checked or unchecked here, checkable or not; Material marks the tapped
        // item checked only when it is checkable.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem other = menu.getItem(i);
            other.setChecked(other == item);
        }
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i);
            row.setActivated(row.getId() == item.getItemId());
        }
        return true;
    }
}
