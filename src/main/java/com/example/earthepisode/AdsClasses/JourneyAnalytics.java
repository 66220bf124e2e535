/*
 * Keeps the app's ad unit ids and API keys, which are read from string resources. It preloads two
 * AdMob interstitials: a general one and a fallback for when the splash app-open ad fails. It also
 * loads banner ads into containers the caller supplies, and logs named Firebase Analytics events.
 * All state is static and shared by every caller: the two ad slots, their reload flags and one
 * delay Handler. Interstitial loading begins with preLoadAds_admob_EarthEpisode, which arms
 * canReLoadedAdMob once a load finishes; preReLoadAd_EarthEpisode then refills an empty slot,
 * directly or after the delay set by setHandlerEarthEpisodeMaxForAdRequest. The interstitial
 * loaders need AdsSettings to report ads enabled and all four PurchaseStatus checks to return
 * true, the banner entry points check only the enabled flag, and
 * EarthEpisode_BannerAdMobForAdmobPriority checks nothing itself.
 */
package com.example.earthepisode.AdsClasses;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

/**
 * Every field and method is static, so callers use the class name and share one set of ads and
 * flags across the whole process.
 */
public final class JourneyAnalytics {

    /**
     * AdMob Ad Ids
     */
    public static java.lang.String  appid_admob_inApp = MyAppFirebase.Companion.getStr(R.string.admob_app_id);
    /**
     * Each id and key here is fetched once, during class initialisation, by passing a string
     * resource id to MyAppFirebase.Companion.getStr; the fields are public and non-final, so any
     * code may reassign them later and the loaders will read the new value on their next call.
     */
    public static java.lang.String  interstitial_admob_inApp = MyAppFirebase.Companion.getStr(R.string.admob_interstitial_id);
    /**
     * The splash fallback loader uses this unit, so its interstitial fills a slot separate from
     * the one loaded with interstitial_admob_inApp.
     */
    public static java.lang.String  interstitial_admob_inApp_for_splash_app_open_failed_case = MyAppFirebase.Companion.getStr(R.string.admob_interstitial_id_for_failed_app_open_case);
    public static java.lang.String  banner_admob_inApp = MyAppFirebase.Companion.getStr(R.string.admob_banner_id);
    public static java.lang.String  medium_rectangle_banner_admob_inApp = MyAppFirebase.Companion.getStr(R.string.admob_medium_rectangle_banner_id);
    public static java.lang.String  native_admob_inApp = MyAppFirebase.Companion.getStr(R.string.admob_native_id);
    public static java.lang.String  admob_app_open_ad_inApp = MyAppFirebase.Companion.getStr(R.string.admob_app_open_ad_id);
    public static java.lang.String  splash_admob_app_open_ad_inApp = MyAppFirebase.Companion.getStr(R.string.admob_splash_app_open_ad_id);

    // APIs Keys
    public static java.lang.String  bingMap_access_token_1 = MyAppFirebase.Companion.getStr(R.string.bing_map_key_1);
    public static java.lang.String  bingMap_access_token_2 = MyAppFirebase.Companion.getStr(R.string.bing_map_key_2);
    public static java.lang.String  bingMap_access_token_3 = MyAppFirebase.Companion.getStr(R.string.bing_map_key_3);
    public static java.lang.String  bingMap_access_token_4 = MyAppFirebase.Companion.getStr(R.string.bing_map_key_4);
    public static java.lang.String  bingMap_access_token_5 = MyAppFirebase.Companion.getStr(R.string.bing_map_key_5);

    // location search keys
    public static java.lang.String  geo_naming_location_search_key_1 = MyAppFirebase.Companion.getStr(R.string.geo_naming_search_key_1);
    public static java.lang.String  geo_naming_location_search_key_2 = MyAppFirebase.Companion.getStr(R.string.geo_naming_search_key_2);
    public static java.lang.String  geo_naming_location_search_key_3 = MyAppFirebase.Companion.getStr(R.string.geo_naming_search_key_3);
    public static java.lang.String  geo_naming_location_search_key_4 = MyAppFirebase.Companion.getStr(R.string.geo_naming_search_key_4);


    public static boolean haveGotSnapshot = false;

    /**
     * Loaded AdMob interstitial ads
     */
    public static InterstitialAd admobInterstitialAdEarthEpisode;
    /**
     * The two slots are independent: the main slot is refilled by preReLoadAd_EarthEpisode, while
     * nothing in this class reloads the splash fallback slot, which stays null after a failed load
     * until its loader is called again.
     */
    public static InterstitialAd admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed;

    // for auto re-request the ads
    public static int current_counter = 1;
    public static boolean shouldGoForAds = true;
    public static boolean shouldShowAdmob = true;
    /**
     * Delay in milliseconds used by setHandlerEarthEpisodeMaxForAdRequest; 8000 means the refill
     * runs 8 seconds after the last call.
     */
    public static long next_ads_time = 8000;

    /**
     * Starts false, so preReLoadAd_EarthEpisode sends nothing until preLoadAds_admob_EarthEpisode
     * has started a load and one of its callbacks has run; it is false while a request is in
     * flight and true once it has finished either way.
     */
    public static boolean canReLoadedAdMob = false;
    /**
     * Same role for the splash fallback slot: cleared when its load starts and set true in either
     * of its callbacks.
     */
    public static boolean canReLoadedAdMobInCaseSplashAppOpenFailed = false;

    public static boolean shouldShowAdmobAppOpenAdd = true;
    public static boolean isOpenAddShowCheckForInterstitial = false;
    public static boolean isShowingInterstitial = false;// true while an interstitial is showing
    public static int isShowingNativeSize = 0;

    //subscriptions ids
    public static java.lang.String  weeklyOffer = "0";
    public static java.lang.String  monthlyOffer = "0";
    public static java.lang.String  yearlyOffer = "0";

    /**
     * Delays the next interstitial re-request
     */
    private static final Handler HandlerForAdsRecall = new Handler();

    /**
     * Sets shouldGoForAds to false for the delay and replaces any pending refill with a new one,
     * so calls close together collapse into one; calls at 0 s and 3 s with next_ads_time 8000 give
     * a single preReLoadAd_EarthEpisode at 11 s. The Runnable holds the context until it runs.
     */
    public static void setHandlerEarthEpisodeMaxForAdRequest(Context context) {
        shouldGoForAds = false;
        // A Handler built without a Looper uses the Looper of the thread that initialises this
        // class, so the Runnable runs there. This Handler is private and only posted to here, so
        // clearing all its messages cancels just the earlier refill.
        HandlerForAdsRecall.removeCallbacksAndMessages(null);
        HandlerForAdsRecall.postDelayed(new Runnable() {
            @Override
            public void run() {
                // shouldGoForAds becomes true again before the refill is tried, whether or not the
                // refill ends up sending a request.
                shouldGoForAds = true;
                Log.i("ConstantAdsLoadAds", "myHandlerzzz start Request");
                preReLoadAd_EarthEpisode(context);
            }
        }, next_ads_time);
    }

    /**
     * Custom Helper Methods
     **/
    public static void preLoadAds_admob_EarthEpisode(Context context) {


        // With ads enabled, the load starts only if the main slot is empty; an ad already held is
        // kept, so repeated calls never replace it or stack requests once it has loaded.
        if (AdsSettings.Companion.getAdsEnable()) {
            Log.d("klhjkhjkh", "preLoadAds_admob_EarthEpisode send request : " + AdsSettings.Companion.getAdsEnable());
            // check purchase
            PurchaseStatus purchaseStatus = new PurchaseStatus(context);
            // All four PurchaseStatus calls must return true; any false result falls to the else
            // branch, which only logs the four values.
            if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
                Log.d("gdsgsdfgsd", "preLoadAds_admob_EarthEpisode not purchased any package : ");
                Log.d("gdsgsdfgsd", "preLoadAds_admob_EarthEpisode check purchase 1 : " + purchaseStatus.shouldShowAds());
                Log.d("gdsgsdfgsd", "preLoadAds_admob_EarthEpisode check purchase 2 : " + purchaseStatus.YearlyPurchasedAds());
                Log.d("gdsgsdfgsd", "preLoadAds_admob_EarthEpisode check purchase 3 : " + purchaseStatus.MonthlyPurchasedAds());
                Log.d("gdsgsdfgsd", "preLoadAds_admob_EarthEpisode check purchase 4 : " + purchaseStatus.WeeklyPurchasedAds());
                if (admobInterstitialAdEarthEpisode == null) {
                    // Cleared before the request so that preReLoadAd_EarthEpisode sees it as
                    // pending and does not send a second one meanwhile.
                    canReLoadedAdMob = false;
                    try {
                        InterstitialAd.load(context, interstitial_admob_inApp, new AdRequest.Builder().build(),
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        super.onAdFailedToLoad(loadAdError);
                                        Log.d("sddsdsds", "Admob Faild loadAdError is: " + loadAdError);
                                        // Rearmed on failure as well as success so that a later
                                        // preReLoadAd_EarthEpisode may retry; the slot is nulled
                                        // so that retry is not skipped as already loaded.
                                        canReLoadedAdMob = true;
                                        admobInterstitialAdEarthEpisode = null;
                                        Log.d("sddsdsds", "onAdFailedToLoad 111: ");
                                    }

                                    @Override
                                    public void onAdLoaded(InterstitialAd interstitialAd) {
                                        super.onAdLoaded(interstitialAd);
                                        Log.d("sddsdsds", "Admob loaded");
                                        canReLoadedAdMob = true;
                                        // preReLoadAd_EarthEpisode fetches a new ad only while
                                        // this slot is null, so whoever shows this ad must set the
                                        // slot back to null to get a refill.
                                        admobInterstitialAdEarthEpisode = interstitialAd;
                                        Log.d("sddsdsds", "onAdLoaded 111: ");
                                    }
                                });

                    } catch (Exception e) {
                        // An exception from the load call itself is printed and dropped; no
                        // callback follows it, so canReLoadedAdMob keeps the false set above and
                        // preReLoadAd_EarthEpisode will not send a request.
                        e.printStackTrace();
                    }
                } else {
                    Log.d("sddsdsds", "admobe AlReady loaded");
                }
            } else {
                Log.d("gdsgsdfgsd", "preLoadAds_admob_EarthEpisode not send the request because ads is purchased : ");
                Log.d("gdsgsdfgsd", "preLoadAds_admob_EarthEpisode check purchase 11 : " + purchaseStatus.shouldShowAds());
                Log.d("gdsgsdfgsd", "preLoadAds_admob_EarthEpisode check purchase 22 : " + purchaseStatus.YearlyPurchasedAds());
                Log.d("gdsgsdfgsd", "preLoadAds_admob_EarthEpisode check purchase 33 : " + purchaseStatus.MonthlyPurchasedAds());
                Log.d("gdsgsdfgsd", "preLoadAds_admob_EarthEpisode check purchase 44 : " + purchaseStatus.WeeklyPurchasedAds());
            }

        } else {
            Log.d("klhjkhjkh", "preLoadAds_admob_EarthEpisode not send the request : " + AdsSettings.Companion.getAdsEnable());
        }

    }

    public static void preLoadAds_Admob_For_Splash_App_Open_Fail_Case(Context context) {


        // Follows the same gates and slot check as preLoadAds_admob_EarthEpisode but with the
        // splash fallback ad unit, slot and flag, so the two loads can run side by side without
        // touching each other's state.
        if (AdsSettings.Companion.getAdsEnable()) {
            Log.d("eokieowowkoe", "preLoadAds_Admob_For_Splash_App_Open_Fail_Case send request : " + AdsSettings.Companion.getAdsEnable());
            // check purchase
            PurchaseStatus purchaseStatus = new PurchaseStatus(context);
            if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
                if (admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed == null) {
                    // Marks the fallback request as in flight; only the callbacks below set it
                    // true again.
                    canReLoadedAdMobInCaseSplashAppOpenFailed = false;
                    try {
                        InterstitialAd.load(context, interstitial_admob_inApp_for_splash_app_open_failed_case, new AdRequest.Builder().build(),
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        super.onAdFailedToLoad(loadAdError);
                                        Log.d("ConstantAdsLoadAds", "Admob failed for splash ad failed: " + loadAdError);
                                        // The fallback slot is nulled on failure and no retry is
                                        // scheduled; calling this method again is the only way to
                                        // try once more.
                                        canReLoadedAdMobInCaseSplashAppOpenFailed = true;
                                        admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed = null;
                                        Log.d("gsdgsdgdsgdgsdg", "onAdFailedToLoad 111: ");
                                    }

                                    @Override
                                    public void onAdLoaded(InterstitialAd interstitialAd) {
                                        super.onAdLoaded(interstitialAd);
                                        Log.d("ConstantAdsLoadAds", "Admob loaded for splash ad failed");
                                        canReLoadedAdMobInCaseSplashAppOpenFailed = true;
                                        // A second call while this slot holds an ad only logs, so
                                        // the stored ad stays until code elsewhere sets the slot
                                        // to null.
                                        admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed = interstitialAd;
                                        Log.d("gsdgsdgdsgdgsdg", "onAdLoaded app open splash failed to load then admob interstital ad loaded : ");
                                    }
                                });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d("ConstantAdsLoadAds", "admobe AlReady loaded");
                }
            } else {
                // Reached when any of the four purchase checks is false; no request is sent and
                // the fallback slot is left as it is.
                Log.d("gdsgsdfgsd", "splash app open failed not send the request because ads is purchased : ");
            }


        } else {
            Log.d("eokieowowkoe", "preLoadAds_Admob_For_Splash_App_Open_Fail_Case not send the request : " + AdsSettings.Companion.getAdsEnable());
        }

    }

    public static void preReLoadAd_EarthEpisode(Context context) {

        // Three outcomes once the gates pass: a full slot only logs; an empty slot with
        // canReLoadedAdMob true clears the flag and sends a new load; an empty slot with the flag
        // false means a request is in flight, or none has finished yet, so nothing is sent.
        if (AdsSettings.Companion.getAdsEnable()) {
            Log.d("bvncbvtyurt", "preReLoadAd_EarthEpisode send request : " + AdsSettings.Companion.getAdsEnable());
            // check purchase
            PurchaseStatus purchaseStatus = new PurchaseStatus(context);
            // Uses the same four PurchaseStatus checks as the first load, so a refill stops as
            // soon as any one of them returns false.
            if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
                // check and re-request the interstitial

                if (admobInterstitialAdEarthEpisode != null) {
                    Log.d("ConstantAdsLoadAds", "admobe ReAlReady loaded");
                } else {
                    Log.d("ConstantAdsLoadAds", "canReLoadedAdMob " + canReLoadedAdMob);
                    if (canReLoadedAdMob) {
                        // Cleared before sending so that a call from the delayed Handler and a
                        // direct call arriving together do not both start a request.
                        canReLoadedAdMob = false;
                        try {
                            InterstitialAd.load(context, interstitial_admob_inApp, new AdRequest.Builder().build(),
                                    new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            super.onAdFailedToLoad(loadAdError);
                                            Log.d("ConstantAdsLoadAds", "Admob ReFaild");
                                            Log.d("ConstantAdsLoadAds", "Admob ReFaild with Error: " + loadAdError);
                                            // Failure rearms the flag but schedules nothing; the
                                            // next try happens only when this method or
                                            // setHandlerEarthEpisodeMaxForAdRequest is called
                                            // again.
                                            canReLoadedAdMob = true;
                                            admobInterstitialAdEarthEpisode = null;
                                        }

                                        @Override
                                        public void onAdLoaded(InterstitialAd interstitialAd) {
                                            super.onAdLoaded(interstitialAd);
                                            Log.d("ConstantAdsLoadAds", "Admob Reloaded");
                                            canReLoadedAdMob = true;
                                            admobInterstitialAdEarthEpisode = interstitialAd;
                                        }
                                    });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Also reached if the very first load threw, since the flag then stays
                        // false.
                        Log.d("ConstantAdsLoadAds", "Admob last ad request is in pending");
                    }
                }

            } else {
                Log.d("gdsgsdfgsd", "preReLoadAds_admob_EarthEpisode not send the request because ads is purchased : ");
                Log.d("gdsgsdfgsd", "preReLoadAds_admob_EarthEpisode check purchase 11 : " + purchaseStatus.shouldShowAds());
                Log.d("gdsgsdfgsd", "preReLoadAds_admob_EarthEpisode check purchase 22 : " + purchaseStatus.YearlyPurchasedAds());
                Log.d("gdsgsdfgsd", "preReLoadAds_admob_EarthEpisode check purchase 33 : " + purchaseStatus.MonthlyPurchasedAds());
                Log.d("gdsgsdfgsd", "preReLoadAds_admob_EarthEpisode check purchase 44 : " + purchaseStatus.WeeklyPurchasedAds());
            }
        } else {
            Log.d("bvncbvtyurt", "preReLoadAd_EarthEpisode not send the request : " + AdsSettings.Companion.getAdsEnable());
        }
    }

    /**
     * Banner
     **/

    public static void EarthEpisode_SetPriority_ForBanner_Admob_And_Max(LinearLayout adContainer, ConstraintLayout constraintLayout, Context context, AdSize adSize) {

        // Only the ads-enabled flag is checked here; unlike the interstitial loaders, no
        // PurchaseStatus check is made before a banner is requested.
        if (AdsSettings.Companion.getAdsEnable()) {
            Log.d("ddbjbasda", "EarthEpisode_SetPriority_ForBanner_Admob_And_Max send request : " + AdsSettings.Companion.getAdsEnable());
            EarthEpisode_BannerAdMobForAdmobPriority(adContainer, constraintLayout, context, adSize);
        } else {
            Log.d("ddbjbasda", "EarthEpisode_SetPriority_ForBanner_Admob_And_Max not send the request : " + AdsSettings.Companion.getAdsEnable());
        }

    }

    /**
     * Builds a new AdView on every call with the given size and banner_admob_inApp, and performs
     * no enabled or purchase check of its own.
     */
    public static void EarthEpisode_BannerAdMobForAdmobPriority(LinearLayout adContainer, ConstraintLayout constraintLayout, Context context, AdSize adSize) {
        AdView mAdView = new AdView(context);
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(banner_admob_inApp);
        // load the ad
        try {
            // An exception from building or sending the request is logged and swallowed, and the
            // listener is still attached below.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            Log.d("bannerads", "admob banner loadAd request ForAdmobPriority");
        } catch (Exception e) {
            Log.d("bannerads", "Exception: " + e.getMessage());
            e.printStackTrace();
        }
        // On success the container's children are removed before the new view is added, so
        // repeated calls leave one banner in it; on failure the container is left untouched.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("bannerads", "admob banner onAdLoaded ForAdmobPriority");
                try {
                    adContainer.removeAllViews();
                    adContainer.addView(mAdView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // The failed view was never added to the container, so destroying it is enough and
                // nothing needs removing.
                mAdView.destroy();
                Log.d("bannerads", "admob banner onAdFailedToLoad  ForAdmobPriority: " + adError);
            }
        });

    }

    public static void EarthEpisode_Medium_Rectangle_Banner_Language(FrameLayout adContainer, Context context) {
        // Same flow as the standard banner, but the ads-enabled check happens inside this method
        // and the size is fixed.
        if (AdsSettings.Companion.getAdsEnable()) {
            Log.d("gergrgrger", "EarthEpisode_Medium_Rectangle_Banner_Language send request : " + AdsSettings.Companion.getAdsEnable());
            AdView mAdView = new AdView(context);
            // MEDIUM_RECTANGLE is AdMob's fixed 300x250 dp size, so the FrameLayout must leave
            // room for it.
            mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            mAdView.setAdUnitId(medium_rectangle_banner_admob_inApp);
            // load the ad
            try {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                Log.d("bannerads", "admob banner loadAd request ForAdmobPriority");
            } catch (Exception e) {
                Log.d("bannerads", "Exception: " + e.getMessage());
                e.printStackTrace();
            }
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.d("bannerads", "admob banner onAdLoaded ForAdmobPriority");
                    try {
                        // Replaces whatever the FrameLayout already held, so calling this again
                        // swaps in the newer ad rather than stacking a second one.
                        adContainer.removeAllViews();
                        adContainer.addView(mAdView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    // Released on failure; the container keeps any earlier content, since it is
                    // cleared only after a successful load.
                    mAdView.destroy();
                    Log.d("bannerads", "admob banner onAdFailedToLoad  ForAdmobPriority: " + adError);
                }
            });

        } else {
            Log.d("gergrgrger", "EarthEpisode_Medium_Rectangle_Banner_Language not send the request : " + AdsSettings.Companion.getAdsEnable());
        }

    }


    /**
     * Firebase Analytics
     */
    public static void firebaseAnalyticsForUsersToCheckUserJourney(java.lang.String journey_name, Context context) {
        // The event carries only its name, because the bundle stays empty; journey_name must
        // therefore be a valid Firebase Analytics event name on its own.
        FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        try {
            // An exception from logEvent is printed here and does not reach the caller.
            firebaseAnalyticsInstance.logEvent(journey_name, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
