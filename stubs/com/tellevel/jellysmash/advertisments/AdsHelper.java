/*
 * Stand-in for the ad network's helper, which can't be had here: it serves no ads.
 * The banner's container is shown; every other call writes one log line.
 */
package com.tellevel.jellysmash.advertisments;

import android.app.Activity;
import android.view.View;

public class AdsHelper {
    public static void initializeAds(Activity context) {
        System.out.println("AdsHelper initializeAds: no ad network");
    }

    public static void showBannerAds(Activity context, View bannerAdsView) {
        bannerAdsView.setVisibility(View.VISIBLE);
    }

    public static void onMoreAppsClick(Activity context) {
        System.out.println("AdsHelper onMoreAppsClick: no ad network");
    }

    public static void showFullPageAds(Activity context) {
        System.out.println("AdsHelper showFullPageAds: no ad network");
    }

    public static void showAdsOnExit(Activity context) {
        System.out.println("AdsHelper showAdsOnExit: no ad network");
    }
}
