/*
 * Robolectric test for the in-app purchase screen. It checks the three prices shown, then taps
 * each plan followed by purchase. Afterwards PurchaseStatus still reports ads shown with every
 * plan flag true, and no screen has been started.
 */
package com.example.earthepisode.Activities.InAppPurchase

import android.os.Looper
import app.billing.BillingManager
import com.example.earthepisode.AdsClasses.PurchaseStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    @Test
    fun showsThreePricesAndStaysUnpaidAfterABuy() {
        // The shared product list is emptied, so the first screen opens before any products are
        // known.
        BillingManager.skuDetailsList.clear()
        // Before the store has listed the products the screen opens with its default offers.
        val early = Robolectric.buildActivity(InAppPurchasesActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The first instance is destroyed, so only the second screen is checked.
        early.destroy()

        // Built after the first screen's posted work has run.
        val screen = Robolectric.buildActivity(InAppPurchasesActivity::class.java).setup().get()
        assertEquals("$29", screen.binding.yearlyCurrentValue.text.toString())
        assertEquals("$4", screen.binding.monthlyCurrentValue.text.toString())
        assertEquals("$1", screen.binding.weeklyCurrentValue.text.toString())

        for (plan in listOf(screen.binding.yearlyPackageConstraint, screen.binding.monthlyPackageConstraint,
                screen.binding.weeklyPackageConstraint)) {
            // Selects the plan, presses purchase, then idles to run whatever the clicks posted.
            plan.performClick()
            screen.binding.purchaseNow.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val status = PurchaseStatus(screen)
        // The test expects ads still to be shown and each plan flag to be true after the three
        // buys.
        assertTrue(status.shouldShowAds() && status.YearlyPurchasedAds() && status.MonthlyPurchasedAds() && status.WeeklyPurchasedAds())
        // No screen is opened by the purchases.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
