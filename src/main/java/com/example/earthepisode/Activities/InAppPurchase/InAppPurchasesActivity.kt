/*
 * Shows a paywall with three packages (yearly, monthly and weekly), lets the user pick one and
 * starts a purchase for it. onCreate inflates the layout first. initializeViews then creates the
 * billing helper, copies store prices into the shared offer fields of JourneyAnalytics, shows them
 * and preselects yearly. buttonClickListeners wires the taps: each card tap stores a selection
 * number from 1 to 3 in currentIndex and restyles all three cards, and the purchase button maps
 * that number to a product index from 0 to 2.
 */
package com.example.earthepisode.Activities.InAppPurchase

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.billing.BillingManager
import app.databinding.InAppPurchasesBinding
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

class InAppPurchasesActivity : AppCompatActivity() {

    lateinit var binding: InAppPurchasesBinding
    /**
     * Selection number: 1 is yearly, 2 is monthly and 3 is weekly. It starts at 1 to match the
     * yearly card that initializeViews highlights first.
     */
    var currentIndex = 1

    /**
     * Created in initializeViews and used by the purchase button, so initializeViews must run
     * before any tap.
     */
    lateinit var earthepisodeBillingpurchasehelper: BillingManager

    /**
     * Each card listener resets the backgrounds and ticks of all three cards, not just the new
     * one, so the previous selection is cleared whichever card it was.
     */
    fun buttonClickListeners() {
        binding.backPressArrow.setOnClickListener {
            onBackPressed()
        }
        binding.yearlyPackageConstraint.setOnClickListener {
            // Each card logs its own event name before the selection changes.
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("yearly_package_click",this)

            currentIndex = 1
            binding.yearlyPackageConstraint.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.in_app_purchases_package_constraint_fill_styling
                )
            )

            binding.monthlyPackageConstraint.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.in_app_purchases_package_constraint_stroke_styling
                )
            )
            binding.weeklyPackageConstraint.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.in_app_purchases_package_constraint_stroke_styling
                )
            )
            // Ticks follow the same rule as backgrounds: only the chosen card's tick is VISIBLE
            // and the other two are GONE.
            binding.yearlyGreenTickImage.visibility = View.VISIBLE
            binding.monthlyGreenTickImage.visibility = View.GONE
            binding.weeklyGreenTickImage.visibility = View.GONE
        }
        binding.monthlyPackageConstraint.setOnClickListener {
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("monthly_package_click",this)

            currentIndex = 2
            binding.yearlyPackageConstraint.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.in_app_purchases_package_constraint_stroke_styling
                )
            )

            binding.monthlyPackageConstraint.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.in_app_purchases_package_constraint_fill_styling
                )
            )
            binding.weeklyPackageConstraint.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.in_app_purchases_package_constraint_stroke_styling
                )
            )
            binding.yearlyGreenTickImage.visibility = View.GONE
            binding.monthlyGreenTickImage.visibility = View.VISIBLE
            binding.weeklyGreenTickImage.visibility = View.GONE
        }
        binding.weeklyPackageConstraint.setOnClickListener {
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("weekly_package_click",this)

            currentIndex = 3
            binding.yearlyPackageConstraint.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.in_app_purchases_package_constraint_stroke_styling
                )
            )

            binding.monthlyPackageConstraint.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.in_app_purchases_package_constraint_stroke_styling
                )
            )
            binding.weeklyPackageConstraint.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.in_app_purchases_package_constraint_fill_styling
                )
            )
            binding.yearlyGreenTickImage.visibility = View.GONE
            binding.monthlyGreenTickImage.visibility = View.GONE
            binding.weeklyGreenTickImage.visibility = View.VISIBLE
        }

        binding.purchaseNow.setOnClickListener {
            // The click is logged before the purchase is started, whatever the selection is.
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("purchase_new_button_click",this)

            // The purchase index is the position in the SKU details list
            if (currentIndex == 1){
                Log.d("gdfsgfsdgdsf", "buttonClickListeners yearly: ")
                // The product index is the selection number minus one, so yearly 1 becomes 0,
                // monthly 2 becomes 1 and weekly 3 becomes 2. currentIndex only ever holds 1, 2 or
                // 3 here, so one of the branches always runs.
                earthepisodeBillingpurchasehelper.buyProducts(indexToBuy = 0)
            }
            else if (currentIndex == 2){
                Log.d("gdfsgfsdgdsf", "buttonClickListeners monthly: ")
                earthepisodeBillingpurchasehelper.buyProducts(indexToBuy = 1)

            }
            else if (currentIndex == 3){
                Log.d("gdfsgfsdgdsf", "buttonClickListeners weekly: ")
                earthepisodeBillingpurchasehelper.buyProducts(indexToBuy = 2)

            }
        }
    }

    fun initializeViews() {

        earthepisodeBillingpurchasehelper = BillingManager(this)
        // Read from the BillingManager companion, so it holds whatever the store has listed so
        // far, which may be fewer than three items or none.
        val skuDetailsList = BillingManager.skuDetailsList

        // Prices follow the purchase indexes (yearly 0, monthly 1, weekly 2). Until the store has
        // listed the products the last known offers stay.
        if (skuDetailsList.size >= 3) {
            JourneyAnalytics.weeklyOffer = skuDetailsList[2].price
            JourneyAnalytics.monthlyOffer = skuDetailsList[1].price
            JourneyAnalytics.yearlyOffer = skuDetailsList[0].price
        }

        // The string "0" marks an offer with no price yet and is shown as it is. Any other price
        // shows only the text before its first dot, so "4.99" displays as "4", and a price with no
        // dot is shown whole.
        if (JourneyAnalytics.weeklyOffer != "0"){
            val splitWeekly = JourneyAnalytics.weeklyOffer.split(".").toTypedArray()
            binding.weeklyCurrentValue.text = splitWeekly[0]
        }
        else{
            binding.weeklyCurrentValue.text = JourneyAnalytics.weeklyOffer
        }

        // The same dot-split display rule as the weekly price.
        if (JourneyAnalytics.monthlyOffer != "0"){
            val splitMonthly = JourneyAnalytics.monthlyOffer.split(".").toTypedArray()
            binding.monthlyCurrentValue.text = splitMonthly[0]
        }
        else{
            binding.monthlyCurrentValue.text = JourneyAnalytics.monthlyOffer
        }
        // The same dot-split display rule again, for the yearly price.
        if (JourneyAnalytics.yearlyOffer != "0"){
            val splitYearly = JourneyAnalytics.yearlyOffer.split(".").toTypedArray()
            binding.yearlyCurrentValue.text = splitYearly[0]
        }
        else{
            binding.yearlyCurrentValue.text = JourneyAnalytics.yearlyOffer
        }


        // Preselects yearly to agree with the initial currentIndex of 1, using the same styling
        // the yearly listener applies.
        binding.yearlyPackageConstraint.setBackgroundDrawable(
            resources.getDrawable(
                R.drawable.in_app_purchases_package_constraint_fill_styling
            )
        )

        binding.monthlyPackageConstraint.setBackgroundDrawable(
            resources.getDrawable(
                R.drawable.in_app_purchases_package_constraint_stroke_styling
            )
        )
        binding.weeklyPackageConstraint.setBackgroundDrawable(
            resources.getDrawable(
                R.drawable.in_app_purchases_package_constraint_stroke_styling
            )
        )
        binding.yearlyGreenTickImage.visibility = View.VISIBLE
        binding.monthlyGreenTickImage.visibility = View.GONE
        binding.weeklyGreenTickImage.visibility = View.GONE
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned and set as the content before initializeViews writes prices
        // into its views. Listeners are attached last, once the billing helper exists.
        binding = InAppPurchasesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
    }
}
