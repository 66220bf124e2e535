package com.example.earthepisode.AdsClasses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Static helpers that either show a loaded interstitial or move on at once. Every path navigates
 * (start or finish) either immediately or from the dismiss callback.
 */
public final class InterstitialAdMediator {

    /**
     * Navigation waits until the ad is closed when an ad is shown. With no ad it starts the intent
     * at once after requesting a reload.
     */
    public static void mediationFor_StartActivity_EarthEpisode(Activity context, InterstitialAd interstitialAd, Intent intent) {

        PurchaseStatus purchaseStatus = new PurchaseStatus(context);

        // An ad is shown only when all four PurchaseStatus checks return true. If any one is
        // false, the intent starts with no ad and no reload.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
            Log.d("fdsfsdfdsfdsfds", "mediationFor_StartActivity_EarthEpisode inside this if to show ads and not purchased ads : ");
            Log.d("fdsfsdfdsfdsfds", "mediationFor_StartActivity_EarthEpisode inside this if check value 1 : " + purchaseStatus.shouldShowAds());
            Log.d("fdsfsdfdsfdsfds", "mediationFor_StartActivity_EarthEpisode inside this if check value 2 : " + purchaseStatus.YearlyPurchasedAds());
            Log.d("fdsfsdfdsfdsfds", "mediationFor_StartActivity_EarthEpisode inside this if check value 3 : " + purchaseStatus.MonthlyPurchasedAds());
            Log.d("fdsfsdfdsfdsfds", "mediationFor_StartActivity_EarthEpisode inside this if check value 4 : " + purchaseStatus.WeeklyPurchasedAds());


            // A null ad or a false shouldGoForAds falls through to the else branch. That branch
            // still reloads, so a later call may find an ad ready.
            if (interstitialAd != null && JourneyAnalytics.shouldGoForAds) {
                interstitialAd.show(context);
                // Set straight after show() so other code can tell an interstitial is on screen.
                // It is cleared again on dismiss.
                JourneyAnalytics.isShowingInterstitial = true;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("admob_interstitial_on_ad_click_event", context);

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Log.d("ConstantAdsLoadAds:", "admob intersti closed");
                        JourneyAnalytics.isShowingInterstitial = false;
                        // An interstitial object is shown only once, so the shared field is
                        // cleared. A fresh load is then requested for the next call.
                        JourneyAnalytics.admobInterstitialAdEarthEpisode = null;
                        JourneyAnalytics.preReLoadAd_EarthEpisode(context);
                        JourneyAnalytics.setHandlerEarthEpisodeMaxForAdRequest(context);

                        // Starting the activity only after dismissal keeps the next screen from
                        // opening underneath the ad.
                        context.startActivity(intent);
                        Log.d("gsdgsdgdsgdgsdg", "onAdDismissedFullScreenContent 111: ");
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("admob_interstitial_on_ad_impression_event", context);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // This flag is set on show. This method leaves it set on dismiss, while
                        // the adapter and back-press variants reset it.
                        JourneyAnalytics.isOpenAddShowCheckForInterstitial = true;
                        Log.d("gsdgsdgdsgdgsdg", "onAdShowedFullScreenContent 111: ");
                    }
                });

            } else {
                Log.d("ConstantAdsLoadAds:", "else both  admob/max not ready");
                JourneyAnalytics.isShowingInterstitial = false;

                JourneyAnalytics.preReLoadAd_EarthEpisode(context);
                JourneyAnalytics.setHandlerEarthEpisodeMaxForAdRequest(context);

                context.startActivity(intent);
            }

        } else {
            Log.d("fdsfsdfdsfdsfds", "mediationFor_StartActivity_EarthEpisode inside this else to not show ads and purchased ads : ");
            Log.d("fdsfsdfdsfdsfds", "mediationFor_StartActivity_EarthEpisode inside this if check value 11 : " + purchaseStatus.shouldShowAds());
            Log.d("fdsfsdfdsfdsfds", "mediationFor_StartActivity_EarthEpisode inside this if check value 22 : " + purchaseStatus.YearlyPurchasedAds());
            Log.d("fdsfsdfdsfdsfds", "mediationFor_StartActivity_EarthEpisode inside this if check value 33 : " + purchaseStatus.MonthlyPurchasedAds());
            Log.d("fdsfsdfdsfdsfds", "mediationFor_StartActivity_EarthEpisode inside this if check value 44 : " + purchaseStatus.WeeklyPurchasedAds());

            context.startActivity(intent);

        }
    }


    /**
     * Variant for callers that only hold a Context, such as list adapters. The context must really
     * be an Activity whenever an ad is about to show, or the cast throws ClassCastException.
     */
    public static void mediationFor_StartActivity_For_Adapter_EarthEpisode(Context context, InterstitialAd interstitialAd, Intent intent) {

        PurchaseStatus purchaseStatus = new PurchaseStatus(context);

        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {


            if (interstitialAd != null && JourneyAnalytics.shouldGoForAds) {
                interstitialAd.show((Activity) context);

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("admob_interstitial_on_ad_click_event", context);

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        JourneyAnalytics.admobInterstitialAdEarthEpisode = null;
                        JourneyAnalytics.preReLoadAd_EarthEpisode(context);
                        context.startActivity(intent);
                        // Cleared after startActivity, so the flag stays true until navigation has
                        // been requested.
                        JourneyAnalytics.isOpenAddShowCheckForInterstitial = false;

                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("admob_interstitial_on_ad_impression_event", context);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        JourneyAnalytics.isOpenAddShowCheckForInterstitial = true;

                    }
                });

            } else {
                Log.d("ConstantAdsLoadAds:", "else both  admob/max not ready");
                JourneyAnalytics.isShowingInterstitial = false;

                JourneyAnalytics.preReLoadAd_EarthEpisode(context);
                JourneyAnalytics.setHandlerEarthEpisodeMaxForAdRequest(context);

                context.startActivity(intent);
            }

        } else {

            context.startActivity(intent);

        }
    }


    /**
     * Back-press variant. It finishes the activity rather than starting one, either after the ad
     * is dismissed or at once when no ad is shown.
     */
    public static void mediation_For_BackPressed_EarthEpisode_App(Activity context, InterstitialAd interstitialAd) {

        PurchaseStatus purchaseStatus = new PurchaseStatus(context);

        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {


            if (interstitialAd != null && JourneyAnalytics.shouldGoForAds) {
                interstitialAd.show(context);

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("admob_interstitial_on_ad_click_event", context);

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Log.d("sddsdsds", "onAdDismissedFullScreenContent: ");
                        JourneyAnalytics.admobInterstitialAdEarthEpisode = null;
                        JourneyAnalytics.preReLoadAd_EarthEpisode(context);
                        // Finishing is deferred to dismissal so the activity stays alive as the
                        // ad's host until the ad closes.
                        context.finish();
                        JourneyAnalytics.isOpenAddShowCheckForInterstitial = false;


                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("admob_interstitial_on_ad_impression_event", context);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        Log.d("sddsdsds", "onAdShowedFullScreenContent: ");
                        JourneyAnalytics.isOpenAddShowCheckForInterstitial = true;


                    }
                });

            } else {
                Log.d("sddsdsds", "else : ");
                // A reload is requested even though this screen is finishing, so the next screen
                // may have an ad ready.
                JourneyAnalytics.preReLoadAd_EarthEpisode(context);
                context.finish();

            }

        } else {
            Log.d("sddsdsds", "else else : ");
            context.finish();
        }
    }

    /**
     * Fallback used when the splash app-open ad failed. It works on its own ad field,
     * admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed, and requests no reload on any
     * path.
     */
    public static void mediation_for_interstitial_for_splash_app_open_failed_case(Activity context, InterstitialAd interstitialAd, Intent intent) {
        PurchaseStatus purchaseStatus = new PurchaseStatus(context);
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {

            if (interstitialAd != null && JourneyAnalytics.shouldGoForAds) {
                interstitialAd.show(context);
                JourneyAnalytics.isShowingInterstitial = true;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        // These event names differ from the other methods so splash-failure clicks
                        // and impressions can be told apart in analytics.
                        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("admob_interstitial_on_ad_clicked_splash_failed", context);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Log.d("ConstantAdsLoadAds:", "admob intersti closed");
                        JourneyAnalytics.isShowingInterstitial = false;
                        // Only the splash fallback field is cleared.
                        // admobInterstitialAdEarthEpisode is left as it is.
                        JourneyAnalytics.admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed = null;
                        context.startActivity(intent);
                        Log.d("gsdgsdgdsgdgsdg", "onAdDismissedFullScreenContent 111: ");
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("admob_interstitial_on_ad_impression_splash_failed", context);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        JourneyAnalytics.isOpenAddShowCheckForInterstitial = true;
                        Log.d("gsdgsdgdsgdgsdg", "onAdShowedFullScreenContent 111: ");
                    }
                });

            } else {
                Log.d("ConstantAdsLoadAds:", "else both  admob/max not ready");
                JourneyAnalytics.isShowingInterstitial = false;
                context.startActivity(intent);
            }

        } else {
            context.startActivity(intent);
        }

    }
}
