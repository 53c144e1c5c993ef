/*
 * Drives HomeScreen from launch: the grid and banner, the favourites filter, the store links with
 * and without a network, the disclaimer round trip and the back button. Each following screen is
 * started from the intent the previous one sent.
 */
package privaza.marathistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

import app.ads.AppState;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ScreenTestBase {

    @Test
    public void launchShowsEveryCategoryWithItsImageAndTheBanner() {
        HomeScreen home = home();
        // The script's data holds four categories.
        assertEquals(4, home.gridView.getAdapter().getCount());
        // A null convertView makes the adapter inflate and bind a fresh cell for position 2.
        View cell = home.gridView.getAdapter().getView(2, null, home.gridView);
        assertEquals("जीवन", ((TextView) cell.findViewById(R.id.griad_txt)).getText().toString());
        assertEquals(R.drawable.jeevan, shadowOf(((ImageView) cell.findViewById(R.id.grid_img)).getDrawable()).getCreatedFromResId());
        assertEquals(string(R.string.title_text), home.toolbar.getTitle().toString());
        assertEquals(View.GONE, home.progressBar.getVisibility());
        assertEquals(View.VISIBLE, home.adsBar.getVisibility());
        assertTrue(home.adsBar.getChildAt(0) instanceof c.c.b.a.c.e);
        // The bottom divider's height must equal the banner's margin.
        assertEquals(home.adBanner.margin, home.bottomDivider.getLayoutParams().height);

        // A screen that is gone before its loading task runs is skipped.
        WeakReference<HomeScreen> gone = new WeakReference<>(
                Robolectric.buildActivity(HomeScreen.class).setup().pause().stop().destroy().get());
        // System.gc() is only a request, so up to ten tries are made until the reference clears.
        for (int i = 0; i < 10 && gone.get() != null; i++) {
            System.gc();
        }
        // A cleared reference means the queued task does not hold the screen strongly. The runAll
        // below then runs that task against a collected screen and must finish without error.
        assertNull(gone.get());
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void favouritesListShowsOnlyFavouriteCategoriesAndGoesBack() throws Exception {
        HomeScreen home = home();
        // With no favourite categories yet, the filter only toasts and listMode stays empty.
        tapDrawerRow(home, "Favourites");
        assertEquals(string(R.string.no_fav), toast());
        assertEquals("", AppState.listMode);

        // Flags the second status of the category at position 1, and back then marks the category.
        DescScreen desc = openCategory(home, 1);
        desc.nextButton.performClick();
        desc.favButton.performClick();
        desc.onBackPressed();
        home = next(desc, HomeScreen.class);
        tapDrawerRow(home, "Favourites");
        assertEquals(string(R.string.title_fav), home.toolbar.getTitle().toString());
        // Only that one category is listed, and the nav_list row shows in this view.
        assertEquals(1, home.gridView.getAdapter().getCount());
        assertTrue(home.navigationView.getMenu().findItem(R.id.nav_list).isVisible());
        tapDrawerRow(home, "All statuses");
        assertEquals(string(R.string.title_text), home.toolbar.getTitle().toString());
        assertEquals(4, home.gridView.getAdapter().getCount());
        tapDrawerRow(home, "Favourites");

        // Inside the favourites list only flagged statuses are paged, so the counter reads 1 / 1.
        desc = openCategory(home, 0);
        assertEquals("मैत्री", text(desc, R.id.txt_title));
        assertEquals("1 / 1", text(desc, R.id.desc_txt_no));
        desc.favButton.performClick();
        // Unflagging the last favourite and going back sets listMode to "status", and the next
        // HomeScreen lists all four categories again.
        desc.onBackPressed();
        assertEquals("status", AppState.listMode);
        home = next(desc, HomeScreen.class);
        assertEquals(4, home.gridView.getAdapter().getCount());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        HomeScreen home = home();
        tapDrawerRow(home, "Share");
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(string(R.string.share_link) + "privaza.marathistatus", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAndMoreAppsOpenTheStoreWithANetwork() {
        HomeScreen home = home();
        tapDrawerRow(home, "Rate");
        // Rate builds its link from rate_link plus the package name, while more apps opens
        // moreapp_link as it is.
        assertEquals(string(R.string.rate_link) + "privaza.marathistatus", shadowOf(home).getNextStartedActivity().getDataString());
        tapDrawerRow(home, "More apps");
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(string(R.string.moreapp_link), more.getDataString());
    }

    @Test
    public void withoutANetworkNoBannerShowsAndRateAndMoreAppsSayNoInternet() {
        goOffline();
        HomeScreen home = home();
        // Offline, the banner is never added, not merely hidden.
        assertEquals(View.GONE, home.adsBar.getVisibility());
        assertEquals(0, home.adsBar.getChildCount());
        for (String row : new String[]{"Rate", "More apps"}) {
            tapDrawerRow(home, row);
            // getNextStartedActivity removes what it returns, so null here means this row started
            // nothing.
            assertNull(shadowOf(home).getNextStartedActivity());
            assertEquals(string(R.string.no_internet), toast());
        }
    }

    @Test
    public void disclaimerOpensWithBannerAndBackReturnsHome() throws Exception {
        HomeScreen home = home();
        tapDrawerRow(home, "Disclaimer");
        // Home finishes when it opens the disclaimer, so back there starts a new HomeScreen
        // instead of returning.
        assertTrue(home.isFinishing());
        DisclaimerScreen disclaimer = next(home, DisclaimerScreen.class);
        assertEquals(View.VISIBLE, disclaimer.adsContainer.getVisibility());
        disclaimer.onBackPressed();
        assertTrue(disclaimer.isFinishing());
        assertEquals(HomeScreen.class.getName(), shadowOf(disclaimer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void navigationButtonOpensDrawerAndBackClosesItThenLeaves() {
        HomeScreen home = home();
        tapNavigationButton(home);
        assertTrue(home.drawerLayout.e(Gravity.START));
        assertEquals(View.VISIBLE, home.navigationView.getVisibility());
        // Shared state is set by hand so that the final back can be seen to clear it.
        AppState.categoryId = 3;
        AppState.listMode = "fav";
        // The first back only closes the open drawer and leaves the screen and AppState alone.
        home.onBackPressed();
        assertFalse(home.drawerLayout.e(Gravity.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(0, AppState.categoryId);
        assertEquals("", AppState.listMode);
        assertNull(AppState.savedState);
    }
}
