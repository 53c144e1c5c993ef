/*
 * Shows a grid of status items read from a local StatusDatabase and switches between the full list
 * and the favorites list from a navigation drawer. onCreate inflates the layout, starts
 * LoadDataTask and sets up the banner through AdManager. The task creates and opens the database,
 * looks up the views and builds the adapter, then wires the drawer, navigation listener and grid
 * before calling refreshList and hiding the progress bar. AppState.listMode is the shared state
 * that chooses the list: "fav" means favorites, and any other value means all statuses.
 * AppState.savedState, when set, restores the grid's position.
 */
package privaza.marathistatus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.k.n;
import b.b.m.a.d_2;

import c.c.b.a.c.n.u;

import com.google.android.material.navigation.NavigationView;

import app.core.ItemClickListener;
import app.status.StatusDatabase;
import app.status.StatusItem;

import app.ads.AdManager;
import app.ads.AppState;
import app.grid.StatusGridAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HomeScreen extends n
		implements NavigationView.OnNavigationItemSelectedListener {

	public GridView gridView;
	public NavigationView navigationView;
	public StatusDatabase repository;

	public static String packageName;
	public ProgressBar progressBar;
	public DrawerLayout drawerLayout;
	public Toolbar toolbar;
	/**
	 * Holds the list last read by refreshList; the same list is handed to adapter.items.
	 */
	public ArrayList<StatusItem> statuses;
	public StatusGridAdapter adapter;

	public AdManager adBanner;
	public FrameLayout adsBar;
	public LinearLayout bottomDivider;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.AppTheme_NoActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		toolbar = findViewById(R.id.toolbar);
		a(toolbar);
		packageName = getPackageName();
		// The task fills repository, adapter, gridView and drawerLayout, so refreshList can only
		// run after it finishes; the navigation listener is registered in onPostExecute for that
		// reason.
		new LoadDataTask(this).execute();
		adsBar = findViewById(R.id.fl_adsbar);
		bottomDivider = findViewById(R.id.ll_divider_bottom);
		adBanner = new AdManager(getActivity(), adsBar, bottomDivider);
		adBanner.loadBanner();
	}

	/**
	 * Holds the screen only through a WeakReference, so a pending task does not keep a finished
	 * screen alive; both steps return early once the screen is gone.
	 */
	public static class LoadDataTask extends
			AsyncTask<String, String, String> {
		public final WeakReference<HomeScreen> activityRef;

		public LoadDataTask(HomeScreen activity) {
			activityRef = new WeakReference<HomeScreen>(activity);
		}

		@Override
		public void onPreExecute() {
		}

		@Override
		public String doInBackground(String... strings) {
			HomeScreen context = activityRef.get();
			if (context == null) {
				return null;
			}
			context.repository = new StatusDatabase(
					context);
			// The database is created before it is opened, and this order is kept.
			context.repository.createDatabase();
			context.repository.openDatabase();
			context.initViews();
			context.adapter = new StatusGridAdapter(
					context);
			// The String result is always null and is not read by onPostExecute.
			return null;
		}

		@Override
		public void onPostExecute(String data) {
			HomeScreen context = activityRef.get();
			// A destroyed screen has closed its database.
			if (context == null || context.isDestroyed()) {
				return;
			}
			b.b.k.c_2 toggle = new b.b.k.c_2(context,
					context.drawerLayout,
					context.toolbar,
					R.string.navigation_drawer_open,
					R.string.navigation_drawer_close);

			context.drawerLayout.a(toggle);
			// sync the drawer indicator with the current drawer state
			toggle.a(toggle.b_4.e(Gravity.START) ? 1.0F : 0.0F);
			if (toggle.e) {
				d_2 arrowDrawable = toggle.c;
				// The description resource is toggle.g while the START drawer reports open, and
				// toggle.f otherwise.
				int descriptionRes = toggle.b_4.e(Gravity.START) ? toggle.g : toggle.f;
				// The warning is logged at most once per toggle because toggle.i is set right
				// after it.
				if (!toggle.i && !toggle.a.b()) {
					Log.w("ActionBarDrawerToggle",
							"DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
					toggle.i = true;
				}
				toggle.a.a(arrowDrawable, descriptionRes);
			}
			context.navigationView = context.findViewById(R.id.nav_view);
			context.navigationView.setNavigationItemSelectedListener(context);

			// The data name is set before the grid is bound and refreshList reads from the
			// repository.
			StatusDatabase.setDataName(context.getResources().getString(R.string.data));

			context.gridView.setAdapter(context.adapter);
			context.gridView.setOnItemClickListener(new ItemClickListener(context));

			// Uses whatever AppState.listMode already holds, so a favorites mode kept from earlier
			// reopens on favorites.
			context.refreshList();

			context.progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		int id = item.getItemId();
		item.setCheckable(false);
		// The list and fav items are swapped so only the entry leading to the other view is
		// visible.
		if (id == R.id.nav_list) {
			AppState.listMode="status";
			refreshList();
			drawer.a(Gravity.START);
			navigationView.getMenu().findItem(R.id.nav_list).setVisible(false);
			navigationView.getMenu().findItem(R.id.nav_fav).setVisible(true);
		} else if (id == R.id.nav_fav) {
			// Favorites mode is entered only when the repository reports favorites; otherwise the
			// mode, drawer and menu stay unchanged and the no_fav string is passed to u.a.
			if(repository.hasFavorites()) {
				AppState.listMode = "fav";
				refreshList();
				drawer.a(Gravity.START);
				navigationView.getMenu().findItem(R.id.nav_list).setVisible(true);
				navigationView.getMenu().findItem(R.id.nav_fav).setVisible(false);
			} else {
				u.a(getActivity(), getResources().getString(R.string.no_fav));
			}
		} else if (id == R.id.nav_share) {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			// The package name is appended directly to the share_link string.
			shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_link) + getPackageName());
			getActivity().startActivity(Intent.createChooser(shareIntent, "Share via"));
			drawer.a(Gravity.START);
		} else if (id == R.id.nav_rate) {
			// The rate page opens only when u.a(getActivity()) returns true; otherwise the
			// no_internet string is passed to u.a. The drawer call runs in both cases.
			if(!u.a(getActivity())) {
				u.a(getActivity(), getResources().getString(R.string.no_internet));
			} else {
				Intent rateIntent = new Intent(Intent.ACTION_VIEW);
				rateIntent.setData(Uri.parse(getResources().getString(R.string.rate_link) + getPackageName()));
				getActivity().startActivity(rateIntent);
			}
			drawer.a(Gravity.START);
		} else if (id == R.id.nav_moreapp) {
			if(!u.a(getActivity())) {
				u.a(getActivity(), getResources().getString(R.string.no_internet));
			} else {
				Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
				moreAppsIntent.setData(Uri.parse(getResources().getString(R.string.moreapp_link)));
				getActivity().startActivity(moreAppsIntent);
			}
			drawer.a(Gravity.START);
		} else if(id == R.id.nav_disclaimer) {
			// Unlike the other branches, this one leaves the drawer alone and finishes this
			// screen.
			startActivity(new Intent(getActivity(), DisclaimerScreen.class));
			finish();
		}

		return true;
	}

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		// While the START drawer reports open, back only calls drawer.a and the screen stays.
		if (drawer.e(Gravity.START)) {
			drawer.a(Gravity.START);
		} else {
			// Clearing the mode and saved state makes a new launch start on the full list with no
			// restored position.
			AppState.listMode="";
			AppState.savedState=null;
			ExitHandler.onExit();
			finish();
		}
	}

	public void refreshList() {
		statuses = AppState.listMode.equals("fav") ? repository.getFavorites() : repository.getStatuses();
		// The adapter's list is replaced and then notified, so the grid redraws with the new
		// items.
		adapter.items = statuses;
		adapter.notifyDataSetChanged();
		if(AppState.listMode.equalsIgnoreCase("fav")) {
			toolbar.setTitle(getResources().getString(R.string.title_fav));
			navigationView.getMenu().findItem(R.id.nav_list).setVisible(true);
			navigationView.getMenu().findItem(R.id.nav_fav).setVisible(false);
		} else {
			toolbar.setTitle(getResources().getString(R.string.title_text));
			navigationView.getMenu().findItem(R.id.nav_list).setVisible(false);
			navigationView.getMenu().findItem(R.id.nav_fav).setVisible(true);
		}
		// The position is restored after the new items are set, so it applies to the current list.
		if (AppState.savedState!=null) {
			gridView.onRestoreInstanceState(AppState.savedState);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		adBanner.destroyAds();
		// The repository is still null if the screen is destroyed before the task creates it.
		if (repository != null) {
			repository.close();
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public void onPause() {
		super.onPause();
		adBanner.pauseAds();
	}

	@Override
	public void onResume() {
		super.onResume();
		adBanner.resumeAds();
	}

	public Activity getActivity() {
		return this;
	}

	public void initViews(){
		// Called from LoadDataTask; onPostExecute depends on these three fields.
		drawerLayout = findViewById(R.id.drawer_layout);
		gridView = findViewById(R.id.home_gridview);
		progressBar = findViewById(R.id.progressBar);
	}
}
