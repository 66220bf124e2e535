// Plain stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not rebuilt here (the
// served play-services-ads-lite 19.0.1 lacks the calls the app makes). Only the members the app
// calls. Ads never fill: every load reports a LoadAdError later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    /** Reports, on the main looper, an initialization without mediation adapters. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    /** Stand-in only (not in the real SDK): posts a no-fill failure to the callback on the main looper. */
    public static void failLater(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
