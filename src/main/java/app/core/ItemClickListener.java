/*
 * Reads the tapped StatusItem from the grid's adapter, hands its id and the grid's saved instance
 * state to the next screen through static AppState fields, and hands its title and image name over
 * as intent extras.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.ads.AppState;
import app.status.StatusItem;

import privaza.marathistatus.DescScreen;
import privaza.marathistatus.HomeScreen;

/**
 * Opens the tapped category in DescScreen. HomeScreen is finished, as DescScreen's back starts a
 * new one that restores the grid from AppState.savedState.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    public HomeScreen home;

    public ItemClickListener(HomeScreen home) {
        this.home = home;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StatusItem item = (StatusItem) parent.getItemAtPosition(position);
        AppState.categoryId = item.id;
        // This is taken before finish(), because the next HomeScreen can restore the grid only
        // from this copy.
        AppState.savedState = home.gridView.onSaveInstanceState();
        Intent intent = new Intent(home, DescScreen.class);
        intent.putExtra("title", item.title);
        intent.putExtra("img", item.image);
        home.startActivity(intent);
        home.finish();
    }
}
