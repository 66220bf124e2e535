// Plain stand-in for the Google Mobile Ads SDK (see MobileAds).
package com.google.android.gms.ads;

/** Outcome of a full-screen ad load; the stand-in only ever calls onAdFailedToLoad. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
