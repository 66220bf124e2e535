package callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Receives the outcome of the splash app-open ad load. Also named AppOpenAdCallback. */
public interface AdLoadCallback {
    void onAdLoadListener(AppOpenAd ad);

    void onAdFailureListener(LoadAdError error);
}
