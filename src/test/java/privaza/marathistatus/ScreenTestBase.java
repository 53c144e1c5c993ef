/*
 * Shared helpers for the screen tests. All AsyncTasks go to one paused executor per test instance,
 * and every start() drains it and the main looper, so each screen comes back fully loaded.
 * Navigation follows the app's own intents: a tap leaves its intent with Robolectric's shadow, and
 * next() builds the activity that intent names.
 */
package privaza.marathistatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.ads.AppState;

/** Drives the app as a user does: launch, taps, drawer rows; the loading tasks run to the end. */
public abstract class ScreenTestBase {
    PausedExecutorService background = new PausedExecutorService();

    @Before
    public void resetSharedState() {
        // This must run before any activity is built, so that its tasks land on this test's
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // AppState is static and outlives each test, so it is reset to launch values.
        AppState.listMode = "";
        AppState.categoryId = 0;
        AppState.savedState = null;
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    HomeScreen home() {
        return start(HomeScreen.class, new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
    }

    /** Starts the activity that `from` started last, as Android would. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent rather than from expected, so a screen that started
        // something else fails the cast. The intent is also removed, so each call reads the next
        // one.
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()).asSubclass(expected), intent);
    }

    DescScreen openCategory(HomeScreen home, int position) throws Exception {
        tapCategory(home, position);
        return next(home, DescScreen.class);
    }

    /** Taps a grid cell and returns the intent that it started, leaving it in place. */
    Intent tapCategory(HomeScreen home, int position) {
        GridView grid = home.gridView;
        // performItemClick fires the grid's OnItemClickListener with a freshly built cell.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        return shadowOf(home).peekNextStartedActivity();
    }

    void tapDrawerRow(HomeScreen home, String title) {
        tapNavigationButton(home);
        ArrayList<View> rows = new ArrayList<>();
        // findViewsWithText matches any view whose text contains title, ignoring case, and the
        // first hit is clicked.
        home.navigationView.findViewsWithText(rows, title, View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
    }

    void tapNavigationButton(HomeScreen home) {
        // Clicks every ImageButton in the toolbar, and its navigation button is among them.
        for (int i = 0; i < home.toolbar.getChildCount(); i++) {
            if (home.toolbar.getChildAt(i) instanceof ImageButton) {
                home.toolbar.getChildAt(i).performClick();
            }
        }
    }

    void goOffline() {
        // A null active network makes u.a(Context) report offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
