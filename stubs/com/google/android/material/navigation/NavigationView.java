// Stand-in for Material's NavigationView: one row per visible item of its app:menu, built anew
// each time the view shows; a tap on a row goes to the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import privaza.marathistatus.R;

public class NavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        PopupMenu holder = new PopupMenu(context, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        holder.inflate(a.getResourceId(R.styleable.NavigationView_menu, 0));
        a.recycle();
        menu = holder.getMenu();
        showItems();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this && visibility == VISIBLE) {
            // Menu changes show only on the next show; Material's list follows them at once.
            showItems();
        }
    }

    private void showItems() {
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            // Text only: no icons, groups, headers or checked highlight, unlike Material.
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextColor(Color.BLACK);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    // The result is ignored; Material marks the item checked when it is true.
                    listener.onNavigationItemSelected(item);
                }
            });
            addView(row);
        }
    }
}
