/*
 * Shows one status text at a time from the list of ids for the current category, with previous and
 * next buttons, swipes, a go-to number field and a favorite toggle. onCreate starts InitTask,
 * which opens the database and finds views in the background, then on the main thread loads the id
 * list, shows the first page, sets the listeners and loads ads. Navigation moves pageIndex, then
 * showPage reads that id's record, swaps in a new StatusTextFragment with a slide chosen by
 * forward, and updates the counter and favorite icon. AppState.listMode and categoryId choose
 * which ids are listed. Back records the category's favorite state before returning to HomeScreen.
 */
package privaza.marathistatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.l.a.j;
import b.l.a.r;

import c.c.b.a.c.h;
import c.c.b.a.c.n.u;

import app.status.BaseActivity;
import app.status.StatusDatabase;
import app.status.StatusItem;

import app.ads.AdManager;
import app.ads.AppState;
import app.desc.StatusTextFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DescScreen extends BaseActivity {
    public EditText gotoEdit;
    public ImageView prevButton, nextButton, favButton, titleImage;
    public FrameLayout adsContainer;
    public LinearLayout dividerBottom;
    public ProgressBar progressBar;
    public StatusItem currentItem;
    /**
     * Status ids in display order; pageIndex is a zero-based position in this list and currentId
     * the id at that position.
     */
    public ArrayList<Integer> pageIds;
    /**
     * itemCount keeps the list size from before a fav-mode reload, so the next handler can tell
     * when the list has shrunk.
     */
    public int pageIndex, currentId = 0, itemCount;
    public StatusDatabase database;
    /**
     * Set by the last button pressed: true slides the new page in from the right, false from the
     * left. It starts false, so the first page slides in from the left.
     */
    public boolean forward = false;
    public StatusTextFragment descFragment;
    public r transaction;
    public j fragmentManager;
    public TextView titleText;
    public TextView pageNumberText;
    /**
     * X coordinates of the last down and up events, compared in dispatchTouchEvent.
     */
    public float touchDownX, touchUpX;
    public AdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desc_screen);
        // onPostExecute runs on the main thread only after onCreate returns, so adManager,
        // assigned below, is already set when it calls loadBanner.
        new InitTask(this).execute();
        adsContainer = findViewById(R.id.fl_adsbar);
        dividerBottom = findViewById(R.id.ll_divider_bottom);
        adManager = new AdManager(getActivity(), adsContainer, dividerBottom);
    }

    /**
     * doInBackground fills the database and view fields; onPostExecute does the UI work and
     * installs the listeners, so navigation by button or swipe can start only after it finishes.
     */
    public static class InitTask extends AsyncTask<Void, Void, Void> {

        /**
         * Held weakly so a pending task does not keep a closed screen in memory; each step checks
         * for null first.
         */
        public final WeakReference<DescScreen> activityRef;

        public InitTask(DescScreen activity) {
            this.activityRef = new WeakReference<>(activity);
        }
        @Override
        public Void doInBackground(Void... voids) {
            DescScreen activity = activityRef.get();
            if (activity == null) {
                return null;
            }
            // createDatabase runs before openDatabase. The field set here is later read by
            // showPage, the listeners, onBackPressed and onDestroy.
            activity.database = new StatusDatabase(activity);
            activity.database.createDatabase();
            activity.database.openDatabase();
            // The result of h() is kept for the transactions built in showPage.
            activity.fragmentManager = activity.h();
            activity.titleText = activity.findViewById(R.id.txt_title);
            activity.pageNumberText = activity.findViewById(R.id.desc_txt_no);
            activity.gotoEdit = activity.findViewById(R.id.desc_et_goto);
            activity.titleImage = activity.findViewById(R.id.img_title);
            activity.prevButton = activity.findViewById(R.id.prev);
            activity.nextButton = activity.findViewById(R.id.next);
            activity.favButton = activity.findViewById(R.id.fav);
            activity.progressBar = activity.findViewById(R.id.progressBar);
            return null;
        }
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            DescScreen activity = activityRef.get();
            // A destroyed screen has closed its database.
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            // The title and title image come from the "title" and "img" intent extras, where img
            // names a drawable resource.
            activity.titleText.setText(activity.getIntent().getStringExtra("title"));
            activity.titleImage.setImageDrawable(activity.getResources().getDrawable(activity.getResources().getIdentifier(activity.getIntent().getStringExtra("img"), "drawable", activity.getPackageName())));
            // The list must be loaded before loadCurrentId reads pageIds.get(pageIndex), and it
            // must hold at least one id, or that get throws.
            activity.loadPageIds();
            activity.pageIndex = 0;
            activity.loadCurrentId();
            // itemCount starts equal to the initial list size.
            activity.itemCount = activity.pageIds.size();
            activity.showPage();
            activity.gotoEdit.setOnEditorActionListener(activity.createGotoListener());
            activity.prevButton.setOnClickListener(activity.createClickListener());
            activity.nextButton.setOnClickListener(activity.createClickListener());
            activity.favButton.setOnClickListener(activity.createClickListener());
            activity.adManager.loadBanner();
            // The next handler checks the interstitial when pressed on page index 14, the 15th
            // page.
            if (activity.pageIds.size() >= 15) {
                activity.adManager.loadInterstitial();
            }
            // The progress bar is hidden last, after the first page and the listeners are in
            // place.
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Calls loadCurrentId itself, so callers only need to set pageIndex. The counter shows
     * pageIndex + 1: index 0 of 20 ids reads "1 / 20".
     */
    @SuppressLint("SetTextI18n")
    public void showPage() {
        loadCurrentId();
        currentItem = database.getStatus(currentId);
        int totalCount = pageIds.size();
        pageNumberText.setText((pageIndex + 1) + " / " + totalCount);

        // Each call creates a new fragment carrying the current text and passes it to the
        // transaction along with R.id.frame_fragment.
        Bundle args = new Bundle();
        args.putString("text", currentItem.text);
        descFragment = new StatusTextFragment();
        descFragment.e(args);
        // The branches differ only in the resources stored in b_4 and c_4: from_right and to_left
        // when moving forward, from_left and to_right otherwise.
        if (forward) {
            transaction = fragmentManager.a();
            transaction.b_4 = R.anim.from_right;
            transaction.c_4 = R.anim.to_left;
            transaction.d = 0;
            transaction.e_3 = 0;
            transaction.a(R.id.frame_fragment, descFragment);
            transaction.a();
        } else {
            transaction = fragmentManager.a();
            transaction.b_4 = R.anim.from_left;
            transaction.c_4 = R.anim.to_right;
            transaction.d = 0;
            transaction.e_3 = 0;
            transaction.a(R.id.frame_fragment, descFragment);
            transaction.a();
        }
        // Both buttons are made clickable again on every page; onFirstPage and onLastPage disable
        // one only after a press finds no page in that direction.
        enableNextButton();
        enablePrevButton();
        // A favorite value of 1 shows the filled icon; any other value shows the border icon.
        if (currentItem.favorite == 1) {
            showFavorited();
        } else {
            showUnfavorited();
        }
    }

    public void enableNextButton() {
        nextButton.setClickable(true);
    }

    /**
     * Runs when previous is pressed at index 0: passes the pahla_status string to u.a and makes
     * prev unclickable until the next showPage.
     */
    public void onFirstPage() {
        u.a(getActivity(), getResources().getString(R.string.pahla_status));
        prevButton.setClickable(false);
    }
    public void enablePrevButton() {
        prevButton.setClickable(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only X is recorded, so vertical movement is not checked; a diagonal drag that
                // moves more than 100 in X also counts as a swipe.
                touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                touchUpX = event.getX();
                // The threshold is 100 in event X units. Down at 300 and up at 150 is a 150 move
                // to the left, which triggers next. The event still goes to super below, so
                // buttons and fields keep working. Until InitTask has found the buttons, swipes
                // are ignored.
                if (Math.abs(touchUpX - touchDownX) > 100 && prevButton != null && nextButton != null) {
                    // left to right swipe
                    if (touchDownX < touchUpX) {
                        // go to previous status
                        prevButton.callOnClick();
                    } else {
                        // go to next status
                        nextButton.callOnClick();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Mirror of onFirstPage for a press of next on the last index, using the akhari_status string.
     */
    public void onLastPage() {
        u.a(getActivity(), getResources().getString(R.string.akhari_status));
        nextButton.setClickable(false);
    }

    @Override
    public void onBackPressed() {
        // Before leaving, the category gets a "category" favorite entry if it still has favorites,
        // and loses it otherwise, so that entry follows any toggles made on this screen.
        if (database.hasFavorites(AppState.categoryId)) {
            database.addFavorite(AppState.categoryId, "category");
        } else {
            database.removeFavorite(AppState.categoryId, "category");
        }
        // If fav mode would now list nothing, the mode falls back to "status" before HomeScreen
        // opens.
        if (AppState.listMode.equalsIgnoreCase("fav") && !database.hasAnyFavorites()) {
            AppState.listMode = "status";
        }
        startActivity(new Intent(getActivity(), HomeScreen.class));
        finish();
    }

    /**
     * The field takes a 1-based page number: typing 3 gives goTo 2, which is valid when the list
     * holds at least 3 ids. Text that is not an integer becomes -1 and fails the range check. Once
     * the action matches, every outcome clears the field, restores the kramank_chune hint and
     * returns true.
     */
    public TextView.OnEditorActionListener createGotoListener() {
        return new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done, Next and a hardware Enter key press all trigger the jump.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                        actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (DescScreen.this.gotoEdit.getText().toString().trim().length() > 0) {
                        int goTo;
                        try {
                            goTo = Integer.parseInt(DescScreen.this.gotoEdit.getText().toString()) - 1;
                        } catch (NumberFormatException e) {
                            goTo = -1;
                        }
                        // goTo is zero-based here, so the valid range is 0 to size - 1.
                        if (goTo >= 0 && goTo < pageIds.size()) {
                            // Setting pageIndex is enough, because showPage reloads currentId.
                            // forward keeps its last value, so the slide direction follows the
                            // last button pressed.
                            DescScreen.this.pageIndex = goTo;
                            DescScreen.this.showPage();
                            // The keyboard is hidden and focus cleared only after a successful
                            // jump.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(DescScreen.this.gotoEdit.getWindowToken(), 0);
                            DescScreen.this.gotoEdit.clearFocus();
                            DescScreen.this.gotoEdit.setText("");
                            DescScreen.this.gotoEdit.setHint(getResources().getString(R.string.kramank_chune));
                            handled = true;
                        } else {
                            DescScreen.this.gotoEdit.setText("");
                            DescScreen.this.gotoEdit.setHint(getResources().getString(R.string.kramank_chune));
                            u.a(getActivity(), getResources().getString(R.string.sahi_kramank_chune));
                            handled = true;
                        }
                    } else {
                        DescScreen.this.gotoEdit.setText("");
                        DescScreen.this.gotoEdit.setHint(getResources().getString(R.string.kramank_chune));
                        u.a(getActivity(), getResources().getString(R.string.sahi_kramank_chune));
                        handled = true;
                    }
                }
                return handled;
            }
        };
    }

    /**
     * One listener handles the prev, next and fav buttons by view id. Swipes reach it through
     * callOnClick, and InitTask installs a separate instance on each button.
     */
    public View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.prev:
                        if (pageIndex > 0) {
                            pageIndex = pageIndex - 1;
                            loadCurrentId();
                            forward = false;
                            showPage();
                            enableNextButton();
                            if (AppState.listMode.equalsIgnoreCase("fav")) {
                                // In fav mode the list is reloaded after the page is shown, and
                                // the counter and itemCount follow the new size.
                                loadPageIds();
                                itemCount = pageIds.size();
                                pageNumberText.setText((pageIndex + 1) + " / " + pageIds.size());
                            }
                        } else {
                            onFirstPage();
                        }
                        break;
                    case R.id.next:
                        // On page index 14 the result of interstitialAd.a.a() decides whether
                        // a.b() runs. This happens before the move, even when there is no next
                        // page.
                        if (pageIndex == 14) {
                            if (adManager.interstitialAd.a.a()) {
                                adManager.interstitialAd.a.b();
                            }
                        }
                        // A later page exists when pageIndex + 1 < size: with 15 ids, index 13
                        // moves to 14, but a press at index 14 calls onLastPage.
                        if (pageIndex + 1 < pageIds.size()) {
                            pageIndex++;
                            loadCurrentId();
                            forward = true;
                            showPage();
                            enablePrevButton();
                            if (AppState.listMode.equalsIgnoreCase("fav")) {
                                // itemCount is not updated here, so the check below compares the
                                // reloaded size against the size recorded earlier.
                                loadPageIds();
                                pageNumberText.setText((pageIndex + 1) + " / " + pageIds.size());
                            }

                            // If the list has shrunk, itemCount takes the new size, pageIndex
                            // steps back one and the counter is redrawn. With itemCount 10, a new
                            // size of 9 and index 5, the result is index 4 shown as "5 / 9".
                            if (itemCount > pageIds.size()) {
                                itemCount = pageIds.size();
                                pageIndex = pageIndex-1;
                                pageNumberText.setText((pageIndex + 1) + " / " + pageIds.size());
                            }
                        } else {
                            onLastPage();
                        }
                        break;
                    case R.id.fav:
                        // A favorite value of 0 adds a "status" favorite; any other value removes
                        // it. The cached currentItem is updated too, so a second press toggles
                        // back without re-reading the record.
                        if (currentItem.favorite == 0) {
                            database.addFavorite(currentItem.id, "status");
                            u.a(getActivity() ,getResources().getString(R.string.set_fav));
                            currentItem.favorite = 1;
                            showFavorited();
                        } else {
                            database.removeFavorite(currentItem.id, "status");
                            u.a(getActivity(), getResources().getString(R.string.remove_fav));
                            currentItem.favorite = 0;
                            showUnfavorited();
                        }
                        break;
                }
            }
        };
    }

    /**
     * pageIndex must lie within pageIds, or the get throws.
     */
    public void loadCurrentId() {
        currentId = pageIds.get(pageIndex);
    }

    public void loadPageIds() {
        // In "fav" mode only the category's favorite ids are listed; any other mode lists all of
        // its status ids.
        pageIds = AppState.listMode.equals("fav") ? database.getFavoriteIds(AppState.categoryId) : database.getStatusIds(AppState.categoryId);
    }

    public void showFavorited() {
        favButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite));
    }

    public void showUnfavorited() {
        favButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_border));
    }

    /**
     * database is still null if InitTask never created it, hence the check. When u.a returns true,
     * a null a_2 is then passed to interstitialAd.a in place of the listener set in
     * loadInterstitial.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        adManager.destroyAds();
        if (database != null) {
            database.close();
        }
        if (u.a(adManager.activity)) {
            h interstitialAd = adManager.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.a((c.c.b.a.c.a_2) null);
            }
        }
    }

    /**
     * Repeats the listener step from onDestroy when the window is detached.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (u.a(adManager.activity)) {
            h interstitialAd = adManager.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.a((c.c.b.a.c.a_2) null);
            }
        }
    }

    /**
     * After forwarding to the banner, onPause and onResume both make the same interstitialAd.a()
     * call when u.a returns true.
     */
    @Override
    public void onPause() {
        super.onPause();
        adManager.pauseAds();
        if (u.a(adManager.activity)) {
            h interstitialAd = adManager.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.a();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adManager.resumeAds();
        if (u.a(adManager.activity)) {
            h interstitialAd = adManager.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.a();
            }
        }
    }
}
