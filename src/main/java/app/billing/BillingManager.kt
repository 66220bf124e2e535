/*
 * Owns the store billing client and the per-product purchase flags kept in the "PurchasePrefs"
 * shared preferences. Building a manager connects at once, and BillingConnectionListener then
 * loads product details into the shared skuDetailsList and calls queryPurchases. buyProducts
 * starts a purchase for a listed product, and the store reports the outcome to onPurchasesUpdated.
 * That method acknowledges completed purchases not yet acknowledged, and each acknowledgement
 * response calls queryPurchases, which writes one boolean per product ID.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import org.json.JSONObject

@Suppress("DEPRECATION")
class BillingManager(val context: Context) : PurchasesUpdatedListener {

    val logTag = "BillingLogger:"
    /**
     * Holds one boolean per product ID, written only by queryPurchases; true means the store last
     * reported that item as purchased.
     */
    val preferences = context.getSharedPreferences("PurchasePrefs", Context.MODE_PRIVATE)
    /**
     * Registering this manager as listener routes purchase results to onPurchasesUpdated, and
     * enabling pending purchases lets those be reported too.
     */
    val billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    init {
        // Binds to the Play Store billing service; the listener queries products and purchases.
        billingClient.startConnection(BillingConnectionListener(this))
    }

    /**
     * Starts the store's purchase flow for the product at [indexToBuy] of [skuDetailsList]; an index
     * not listed yet (products still loading) starts nothing.
     */
    fun buyProducts(indexToBuy: Int) {
        // Example: with two products loaded, index 2 yields null and the method returns early,
        // while index 0 uses the first details appended.
        val details = skuDetailsList.getOrNull(indexToBuy)
        if (details == null) {
            Log.d(logTag, "Product $indexToBuy not loaded yet")
            return
        }
        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(details).build()
        // The context must be an Activity to show the purchase screen; this result only says
        // whether the flow started, and the outcome arrives in onPurchasesUpdated.
        val result = billingClient.launchBillingFlow(context as Activity, flowParams)
        Log.d(logTag, "Launch billing flow: ${result.responseCode} ${result.debugMessage}")
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<Purchase>?,
    ) {

        // 0 = OK, 1 = user cancelled, 7 = item already owned
        val billingResponseCode = billingResult.responseCode

        // A success code with a null list skips this branch and is logged by the final else as an
        // other error.
        if (billingResponseCode == 0 && list != null) {
            for (purchase in list) {
                Log.d(logTag, "onPurchases Successfully Purchased : ${purchase.skus.get(0)}")

                // A missing purchaseState defaults to 1, so such a purchase counts as purchased.
                val json = JSONObject(purchase.originalJson)
                // a raw purchase state of 4 marks a pending purchase
                val purchaseState = if (json.optInt(
                        "purchaseState",
                        1
                    ) == 4
                ) "PENDING" else "PURCHASED"
                val accepted = purchaseState == "PURCHASED"
                // A missing acknowledged field defaults to true, so such a purchase is treated as
                // already acknowledged.
                val alreadyAcknowledged = json.optBoolean("acknowledged", true)

                // Pending purchases and already acknowledged ones send nothing; the
                // acknowledgement itself is asynchronous and answered through acknowledgeListener.
                if (accepted && !alreadyAcknowledged) {
                    Log.d(logTag, "Process acknowledging: ${purchase.skus.get(0)}")


                    val ackPurchase = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken).build()
                    billingClient.acknowledgePurchase(ackPurchase, acknowledgeListener)
                }
            }
        } else if (billingResponseCode == 1) {
            Log.d(logTag, "Google Billing Cancelled")
        } else if (billingResponseCode == 7) {
            Log.d(logTag, "Google Billing Purchased Already")

            Toast.makeText(context, "You have already purchased this item", Toast.LENGTH_LONG)
                .show()
        } else {
            Log.d(logTag, "Google billing other error ${billingResult.responseCode}")
        }


    }

    /**
     * Whatever the response code, it re-runs queryPurchases so the stored flags pick up the
     * purchase just acknowledged.
     */
    val acknowledgeListener =
        AcknowledgePurchaseResponseListener { status ->

            Log.d(logTag, "Success Acknowledged : ${status.responseCode} " + " :${status.debugMessage}")
            queryPurchases()

        }

    /**
     * Asks the store for owned in-app purchases and stores each one's state under its first
     * product ID.
     */
    fun queryPurchases() {
        var skuCallback = PurchasesResponseListener { billingResult: BillingResult, purchases ->



            if (billingResult.responseCode == 0) {

                Log.d("gfsdgfdsgs","onQueryPurchasesResponse fetch from console check response code : "+ billingResult.responseCode)

               // An empty result writes nothing, so flags stored earlier stay as they were.
               if (purchases.size>0) {
                   Log.d("gfsdgfdsgs","onQueryPurchasesResponse fetch from console 11 : "+ purchases.size)
                   for (purchase in purchases) {
                       Log.d("gfsdgfdsgs","onQueryPurchasesResponse fetch from console inside for loop : "+ purchase)
                       // a raw purchase state of 4 marks a pending purchase
                       val state = if (JSONObject(purchase.originalJson).optInt("purchaseState", 1) == 4) "PENDING" else "PURCHASED"


                       // Example: a purchase whose JSON holds purchaseState 4 stores false under
                       // its first ID, and any other state stores true.
                       if (state == "PURCHASED") {
                           Log.d("gfsdgfdsgs", "Product Purchased: ${purchase.skus.get(0)}")

                              preferences.edit().putBoolean(purchase.skus.get(0) as String,true).apply()
                              Log.d("gfsdgfdsgs","onQueryPurchasesResponse check purchased value : "+purchase.skus.get(0))


                       } else {
                           preferences.edit().putBoolean(purchase.skus.get(0) as String,false).apply()
                           Log.d("gfsdgfdsgs","onQueryPurchasesResponse check not purchased value : "+purchase.skus.get(0))

                           Log.d(
                               logTag,
                               "Product Not Purchased: ${purchase.skus.get(0)}"
                           )
                       }

                   }
               } else {
                   Log.d("gfsdgfdsgs","onQueryPurchasesResponse fetch from console else one : "+ purchases.size)
                   Log.d(logTag, "Array List Purchase Null" + purchases)
               }
            } else {
                // A failed query changes no stored flag.
                Log.d("gfsdgfdsgs","onQueryPurchasesResponse fetch from console else two : "+ billingResult.responseCode)
                Log.d(logTag, "Billing Checker Failed 1: ${billingResult.responseCode}")
            }

        }



        // Returns at once; the listener above runs when the store answers.
        billingClient.queryPurchasesAsync("inapp", skuCallback)

    }

    companion object {
        /**
         * This list is shared by every BillingManager instance and filled by SkuDetailsCallback.
         * It stays empty until the first product details arrive.
         */
        val skuDetailsList = ArrayList<SkuDetails>()
    }


}
