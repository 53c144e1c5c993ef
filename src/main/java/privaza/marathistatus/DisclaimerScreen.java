/*
 * Shows the disclaimer layout with a banner loaded in onCreate, and forwards pause, resume and
 * destroy to AdManager so the banner follows the activity lifecycle. Back opens HomeScreen and
 * finishes this screen.
 */
package privaza.marathistatus;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.status.BaseActivity;

import app.ads.AdManager;

public class DisclaimerScreen extends BaseActivity {
    public FrameLayout adsContainer;
    public LinearLayout dividerBottom;
    public AdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disclaimer_screen);
        adsContainer = findViewById(R.id.fl_adsbar);
        dividerBottom = findViewById(R.id.ll_divider_bottom);
        // The banner loads right away, since this screen has no background setup to wait for,
        // unlike DescScreen.
        adManager = new AdManager(getActivity(), adsContainer, dividerBottom);
        adManager.loadBanner();
    }

    public static String getEncodedValue() {
        return "pPVkJSUFQwPQ==";
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getActivity(), HomeScreen.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroyAds acts only if loadBanner created a banner view, which it does only when u.a
        // returns true.
        adManager.destroyAds();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onPause() {
        super.onPause();
        adManager.pauseAds();

    }

    @Override
    public void onResume() {
        super.onResume();
        adManager.resumeAds();
    }

}
