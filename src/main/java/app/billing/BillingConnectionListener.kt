/*
 * Sets up the store connection's follow-up work. When setup reports response code 0, it asks the
 * store for details of three in-app products, which SkuDetailsCallback collects, and then has
 * BillingManager refresh its stored purchase flags. Any other code, and any disconnect, is only
 * logged and nothing is retried.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import java.util.ArrayList

@Suppress("DEPRECATION")
class BillingConnectionListener(val manager: BillingManager) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            Log.d(manager.logTag, "Google Billing is Connected")
            Log.d("gfsdgfdsgs","Google Billing is Connected")

            val skuList = ArrayList<String>().apply {
                add("yearly_purchased_ads")
                add("monthly_purchased_ads")
                add("weekly_purchased_ads")
            }

            // Product details arrive asynchronously in this callback, so the products may not be
            // listed yet when the purchase query below runs.
            val skuCallback = SkuDetailsCallback(manager)

            manager.billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setSkusList(skuList).setType("inapp").build(),
                skuCallback
            )

            manager.queryPurchases()
        }


    }

    override fun onBillingServiceDisconnected() {
        Log.d(manager.logTag, "Google Billing is  Disconnected")
    }
}
