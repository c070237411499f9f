// Stands in for the ad SDK's standard banner (plain: no ads, no network).
package com.startapp.sdk.ads.banner.bannerstandard;

public class BannerStandard {
    public static void c(BannerStandard banner) {
        banner.c();
    }

    // Loads the banner.
    public void c() {
    }
}
