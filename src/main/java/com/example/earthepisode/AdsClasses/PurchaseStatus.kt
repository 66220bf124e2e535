package com.example.earthepisode.AdsClasses

import android.content.Context
import android.content.SharedPreferences

/**
 * Each method inverts a stored flag, and absent keys default to false. A fresh install with no
 * purchases therefore returns true from all four and shows ads.
 */
class PurchaseStatus (content: Context) {

    private val billingPreferences: SharedPreferences =
        content.getSharedPreferences("PurchasePrefs", Context.MODE_PRIVATE)

    // True if the monthly subscription has not been purchased
    fun MonthlyPurchasedAds(): Boolean {
        return !billingPreferences.getBoolean("monthly_purchased_ads", false)
    }

    // True if the weekly subscription has not been purchased
    fun WeeklyPurchasedAds(): Boolean {
        return !billingPreferences.getBoolean("weekly_purchased_ads", false)
    }

    // True if the yearly subscription has not been purchased
    fun YearlyPurchasedAds(): Boolean {
        return !billingPreferences.getBoolean("yearly_purchased_ads", false)
    }

    // True if the discounted full subscription has not been purchased
    fun shouldShowAds(): Boolean {
        return !billingPreferences.getBoolean("discount_full_purchased_ads", false)
    }
}
