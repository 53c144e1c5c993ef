/*
 * Opens DescScreen through HomeScreen's grid and checks paging, the counter and text, the
 * favourite heart and the ad hooks. The helpers read state back from the views: drawable resource
 * ids through shadows, the status text with the frame's child count, and the slide direction from
 * the animation's first frame.
 */
package privaza.marathistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ads.AppState;

@RunWith(RobolectricTestRunner.class)
public class DescScreenTest extends ScreenTestBase {

    /**
     * getCreatedFromResId tells which drawable the heart was set from, which tells the filled icon
     * from the border icon.
     */
    static int icon(DescScreen desc) {
        return shadowOf(desc.favButton.getDrawable()).getCreatedFromResId();
    }

    static String status(DescScreen desc) {
        FrameLayout frame = desc.findViewById(R.id.frame_fragment);
        return text(desc, R.id.desc_txt_text) + "@" + frame.getChildCount();
    }

    /**
     * Sends a down and an up 50 ms apart at the same height, so only the x distance and its sign
     * differ. For example, going from x 300 to 100 drags left, which pages forward.
     */
    static void swipe(DescScreen desc, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        desc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        desc.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    /** Where the shown status slides in from: 1 the right, -1 the left. */
    static float slideFrom(DescScreen desc) {
        Animation slide = ((FrameLayout) desc.findViewById(R.id.frame_fragment)).getChildAt(0).getAnimation();
        // Initializing with a 100-wide view and parent turns relative translations into pixels of
        // that width. Dividing MTRANS_X at time 0 by 100 then gives the starting fraction, 1 or
        // -1.
        slide.initialize(100, 100, 100, 100);
        Transformation start = new Transformation();
        slide.getTransformation(0, start);
        float[] matrix = new float[9];
        start.getMatrix().getValues(matrix);
        return matrix[Matrix.MTRANS_X] / 100;
    }

    static void goTo(DescScreen desc, String number) {
        desc.gotoEdit.setText(number);
        // Sends the Done action straight to the EditText, as the keyboard's Done key would.
        desc.gotoEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void tapOnACategoryOpensItsFirstStatus() throws Exception {
        HomeScreen home = home();
        DescScreen desc = openCategory(home, 2);
        assertTrue(home.isFinishing());
        // Position 2 is the third cell, which is category id 3, and the grid state is saved for
        // the next HomeScreen.
        assertEquals(3, AppState.categoryId);
        assertNotNull(AppState.savedState);
        assertEquals("जीवन", text(desc, R.id.txt_title));
        assertEquals(R.drawable.jeevan, shadowOf(desc.titleImage.getDrawable()).getCreatedFromResId());
        assertEquals("1 / 16", text(desc, R.id.desc_txt_no));
        assertEquals("आयुष्य एकदाच मिळते, ते आनंदाने जगा.@1", status(desc));
        assertEquals(R.drawable.ic_favorite_border, icon(desc));
    }

    @Test
    public void buttonsAndSwipesPageWithSlidesAndToastsAtTheEnds() throws Exception {
        HomeScreen home = home();
        DescScreen desc = Robolectric.buildActivity(DescScreen.class, tapCategory(home, 2)).setup().get();
        // A swipe made while the loading task is still paused has no effect, so after the task
        // runs the counter still reads 1 / 16.
        swipe(desc, 300, 100);
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 / 16", text(desc, R.id.desc_txt_no));
        desc.prevButton.performClick();
        assertEquals(string(R.string.pahla_status), toast());
        desc.nextButton.performClick();
        assertEquals("2 / 16", text(desc, R.id.desc_txt_no));
        assertEquals("आजचा दिवस उद्याची आठवण आहे.@1", status(desc));
        // Forward moves slide in from the right (1), and the backward swipe below slides in from
        // the left (-1).
        assertEquals(1, slideFrom(desc), 0);
        swipe(desc, 300, 100);
        assertEquals("3 / 16", text(desc, R.id.desc_txt_no));
        swipe(desc, 100, 300);
        assertEquals("2 / 16", text(desc, R.id.desc_txt_no));
        assertEquals(-1, slideFrom(desc), 0);
        desc.prevButton.performClick();
        assertEquals("1 / 16", text(desc, R.id.desc_txt_no));

        // On the last page, next toasts akhari_status and the counter stays at 16 / 16.
        goTo(desc, "16");
        desc.nextButton.performClick();
        assertEquals(string(R.string.akhari_status), toast());
        assertEquals("16 / 16", text(desc, R.id.desc_txt_no));
    }

    @Test
    public void nextOnThe15thPageShowsTheInterstitialWhoseCloseStartsThePendingIntent() throws Exception {
        DescScreen desc = openCategory(home(), 2);
        // Set before paging, so that closing the interstitial has an intent to start.
        desc.adManager.pendingIntent = new Intent(desc, HomeScreen.class);
        goTo(desc, "15");
        // The step from page 15 to 16 triggers the interstitial: the screen finishes and starts
        // HomeScreen, yet the counter still advances.
        desc.nextButton.performClick();
        assertTrue(desc.isFinishing());
        assertEquals(HomeScreen.class.getName(), shadowOf(desc).getNextStartedActivity().getComponent().getClassName());
        assertEquals("16 / 16", text(desc, R.id.desc_txt_no));
    }

    @Test
    public void goToJumpsToAValidNumberAndRejectsOthers() throws Exception {
        DescScreen desc = openCategory(home(), 2);
        goTo(desc, "5");
        assertEquals("5 / 16", text(desc, R.id.desc_txt_no));
        assertEquals("", desc.gotoEdit.getText().toString());
        // Empty input, zero, one past the last page and non-numeric text each toast
        // sahi_kramank_chune, clear the box and keep page 5.
        for (String bad : new String[]{"", "0", "17", "x"}) {
            ShadowToast.reset();
            goTo(desc, bad);
            assertEquals(bad, string(R.string.sahi_kramank_chune), toast());
            assertEquals("", desc.gotoEdit.getText().toString());
            assertEquals("5 / 16", text(desc, R.id.desc_txt_no));
        }
    }

    @Test
    public void heartTogglesTheFavouriteAndBackMarksTheCategory() throws Exception {
        DescScreen desc = openCategory(home(), 0);
        desc.favButton.performClick();
        assertEquals(string(R.string.set_fav), toast());
        assertEquals(R.drawable.ic_favorite, icon(desc));
        assertEquals(1, desc.database.getStatus(desc.currentId).favorite);
        // hasFavorites reads only category flags, so this checks that back marked the category.
        desc.onBackPressed();
        assertTrue(desc.database.hasFavorites());
        HomeScreen home = next(desc, HomeScreen.class);

        desc = openCategory(home, 0);
        assertEquals(R.drawable.ic_favorite, icon(desc));
        desc.favButton.performClick();
        assertEquals(string(R.string.remove_fav), toast());
        assertEquals(R.drawable.ic_favorite_border, icon(desc));
        // Unflagging the last status favourite also clears the category flag on back.
        desc.onBackPressed();
        assertFalse(desc.database.hasFavorites());
        assertEquals(0, desc.database.getFavorites().size());
    }

    @Test
    public void favouritesListThatShrinksWhilePagingKeepsTheCounterRight() throws Exception {
        DescScreen desc = openCategory(home(), 2);
        // Flags each of the first four statuses of the category at position 2 and pages past it.
        for (int i = 0; i < 4; i++) {
            desc.favButton.performClick();
            desc.nextButton.performClick();
        }
        desc.onBackPressed();
        HomeScreen home = next(desc, HomeScreen.class);
        // The favourites list then holds only that category, with its four flagged statuses.
        tapDrawerRow(home, "Favourites");
        desc = openCategory(home, 0);
        assertEquals("1 / 4", text(desc, R.id.desc_txt_no));
        // Unflagging the shown status drops it on the next move: 1 / 4 becomes 1 / 3, now showing
        // the former second status.
        desc.favButton.performClick();
        desc.nextButton.performClick();
        assertEquals("1 / 3", text(desc, R.id.desc_txt_no));
        assertEquals("आजचा दिवस उद्याची आठवण आहे.@1", status(desc));
        desc.nextButton.performClick();
        assertEquals("2 / 3", text(desc, R.id.desc_txt_no));
        // Unflagging page 2 of 3 and going back gives 1 / 2, and next then reaches the former
        // fourth status.
        desc.favButton.performClick();
        desc.prevButton.performClick();
        assertEquals("1 / 2", text(desc, R.id.desc_txt_no));
        desc.nextButton.performClick();
        assertEquals("2 / 2", text(desc, R.id.desc_txt_no));
        assertEquals("वेळ कोणासाठी थांबत नाही.@1", status(desc));
    }

    @Test
    public void adsArePausedResumedAndDestroyedWithTheScreen() throws Exception {
        DescScreen desc = openCategory(home(), 2);
        // The callbacks below are called directly, and each one must reach the banner held as
        // adManager.adView.
        c.c.b.a.c.e banner = desc.adManager.adView;
        assertEquals(View.VISIBLE, desc.adsContainer.getVisibility());
        assertTrue(desc.adManager.interstitialAd.a.a());
        desc.onPause();
        assertTrue(banner.paused);
        desc.onResume();
        assertFalse(banner.paused);
        desc.onDestroy();
        assertTrue(banner.destroyed);
    }
}
