/*
 * Builds banner and interstitial ad objects for one activity, placing the banner in a given
 * container and resizing a divider view above it. The activity calls loadBanner and, if it wants
 * one, loadInterstitial, then forwards its pause, resume and destroy events to pauseAds, resumeAds
 * and destroyAds. Those three act only after loadBanner has created adView, and only when
 * u.a(activity) returns true. When the interstitial listener's a() callback runs with
 * pendingIntent set, the activity starts that intent and finishes itself.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import c.c.b.a.c.c_2;
import c.c.b.a.c.d_2;
import c.c.b.a.c.e;
import c.c.b.a.c.h;
import c.c.b.a.c.n.u;

import privaza.marathistatus.R;

public class AdManager {
    public Activity activity;
    public FrameLayout adContainer;
    public View divider;
    /**
     * Height in pixels that loadBanner gives the divider, computed once from 5 dp.
     */
    public int margin;

    public e adView;
    public c_2 adRequest;
    public h interstitialAd;

    /**
     * Nothing in this class assigns it; while it is null the interstitial listener does nothing.
     */
    public Intent pendingIntent = null;

    public AdManager(Activity activity, FrameLayout adContainer, View divider) {
        this.activity = activity;
        this.adContainer = adContainer;
        this.divider = divider;
        // The cast truncates: 5 dp at density 1.5 is 7.5 pixels, stored as 7; at density 2.0 it is
        // 10.
        margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
    }

    /**
     * Does nothing until loadBanner has assigned adView, as do resumeAds and destroyAds.
     */
    public void pauseAds() {
        if (u.a(activity)) {
            if (adView != null) {
                adView.b();
            }
        }
    }

    public void resumeAds() {
        if (u.a(activity)) {
            if (adView != null) {
                adView.c();
            }
        }
    }

    public void destroyAds() {
        if (u.a(activity)) {
            if (adView != null) {
                adView.a();
            }
        }
    }

    /**
     * Each call replaces adRequest and interstitialAd with new objects; the unit id comes from the
     * adsId_interstitial string resource.
     */
    public void loadInterstitial() {
        c_2.a_2 adRequestBuilder = new c_2.a_2();
        String deviceId = "YOUR_TEST_DEVICE_ID";
        adRequestBuilder.a.a(deviceId);
        adRequestBuilder.a.a("");
        adRequest = adRequestBuilder.a();
        interstitialAd = new h(activity);
        interstitialAd.a(activity.getString(R.string.adsId_interstitial));
        interstitialAd.a(adRequest);
        c_2 freshRequest = new c_2.a_2().a();
        interstitialAd.a.a(freshRequest.a);
        interstitialAd.a(new c.c.b.a.c.a_2() {
            @Override
            public void a() {
                if (pendingIntent != null) {
                    activity.startActivity(pendingIntent);
                    activity.finish();
                }
            }
        });
    }

    /**
     * The divider gets RelativeLayout parameters placed above fl_adsbar, so its parent is expected
     * to be a RelativeLayout that also holds that view.
     */
    public void loadBanner() {
        if (u.a(activity)) {
            adContainer.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    margin
            );
            params.addRule(RelativeLayout.ABOVE, R.id.fl_adsbar);
            divider.setLayoutParams(params);
            adView = new e(activity);
            adView.setAdSize(d_2.d);
            adView.setAdUnitId(activity.getResources().getString(R.string.adsId_banner));
            adContainer.addView(adView);
            c_2.a_2 adRequestBuilder = new c_2.a_2();
            String deviceId = "YOUR_TEST_DEVICE_ID";
            adRequestBuilder.a.d.add(deviceId);
            adRequestBuilder.a.d.add("");
            // This overwrites adRequest, so after loadBanner the field holds the banner's request,
            // not the interstitial's.
            adRequest = adRequestBuilder.a();
            adView.a(adRequest);
            adView.setAdListener(new c.c.b.a.c.a_2() {
                @Override
                public void a(int i) {
                }
                @Override
                public void d() {
                }
            });
        }
    }
}
