// Stands in for the ad SDK's interstitial ad (plain: no ads, no network).
package com.startapp.sdk.adsbase;

import android.app.Activity;

public class StartAppAd {
    public static void onBackPressed(Activity activity) {
    }

    public static void c(StartAppAd ad, Activity activity) {
        ad.c(activity);
    }

    // Shows the ad over the activity.
    public void c(Activity activity) {
    }
}
