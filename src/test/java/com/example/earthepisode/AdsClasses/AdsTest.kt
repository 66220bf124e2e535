/*
 * Robolectric tests for the ad code. They cover the purchase check that decides whether banners
 * show, and an interstitial preload that gets no fill and leaves the next request free, after
 * which the mediator starts the next screen itself. They also check that ad settings read from the
 * database reach the JourneyAnalytics fields while an absent node leaves the defaults. Payment is
 * simulated only by writing the preference that a completed purchase would store.
 */
package com.example.earthepisode.AdsClasses

import android.content.Context
import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.example.earthepisode.Activities.Localization.LanguagesActivity
import com.example.earthepisode.Activities.SplashAndWelcome.SolarSystemWelcomeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /** What a completed purchase of the full package would store; only tests write it. */
    private fun setPaid() {
        // commit writes synchronously, so a PurchaseStatus created right after reads the paid
        // flag.
        app.getSharedPreferences("PurchasePrefs", Context.MODE_PRIVATE).edit()
            .putBoolean("discount_full_purchased_ads", true).commit()
    }

    @Test
    fun unpaidInstallShowsAdsAndPaidOneHidesThem() {
        val status = PurchaseStatus(app)
        // On a fresh install every one of these checks returns true.
        assertTrue(status.shouldShowAds() && status.YearlyPurchasedAds() && status.MonthlyPurchasedAds() && status.WeeklyPurchasedAds())
        val unpaid = Robolectric.buildActivity(LanguagesActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, unpaid.binding.adViewContainer.visibility)

        setPaid()
        assertFalse(PurchaseStatus(app).shouldShowAds())
        val paid = Robolectric.buildActivity(LanguagesActivity::class.java).setup().get()
        assertEquals(View.GONE, paid.binding.adViewContainer.visibility)
    }

    @Test
    fun unfilledInterstitialLeavesTheNextRequestFreeAndTheScreenMovesOn() {
        // The preload marks a request as running until its callback arrives.
        JourneyAnalytics.preLoadAds_admob_EarthEpisode(app)
        assertFalse(JourneyAnalytics.canReLoadedAdMob)
        // Idling delivers the load's no-fill answer, which frees the next request and leaves no ad
        // stored.
        ShadowLooper.idleMainLooper()
        assertTrue(JourneyAnalytics.canReLoadedAdMob)
        assertNull(JourneyAnalytics.admobInterstitialAdEarthEpisode)

        val screen = Robolectric.buildActivity(SolarSystemWelcomeScreen::class.java).setup().get()
        val next = Intent(screen, LanguagesActivity::class.java)
        // With a null ad the mediator has nothing to show and starts the given intent straight
        // away.
        InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(screen, JourneyAnalytics.admobInterstitialAdEarthEpisode, next)
        assertEquals(next, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun adSettingsFromTheDatabaseReachJourneyAnalyticsAndAnAbsentNodeKeepsTheDefaults() {
        // After idling with no database data, the defaults stay: no snapshot and an 8000 ms gap
        // between ads.
        ShadowLooper.idleMainLooper()
        assertFalse(JourneyAnalytics.haveGotSnapshot)
        assertEquals(8000L, JourneyAnalytics.next_ads_time)

        val application = RuntimeEnvironment.getApplication() as MyAppFirebase
        // The counter is 4 when the id is written, then set to 1 before the callback runs. The
        // final 4 therefore comes from the database answer, not from the field being left alone.
        JourneyAnalytics.current_counter = 4
        application.insert_id_into_firebase()
        JourneyAnalytics.current_counter = 1
        ShadowLooper.idleMainLooper()
        assertTrue(JourneyAnalytics.haveGotSnapshot)
        assertEquals(4, JourneyAnalytics.current_counter)
    }
}
