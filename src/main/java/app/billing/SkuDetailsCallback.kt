/*
 * Appends each product detail from the store's query to BillingManager's shared skuDetailsList and
 * logs it; a null list is only logged.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

class SkuDetailsCallback(
    val manager: BillingManager,
) : SkuDetailsResponseListener {

    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        list: MutableList<SkuDetails>?,
    ) {
        if (list != null) {
            for (details in list) {
                // Entries are only appended, so positions follow arrival order, and those
                // positions are the indices buyProducts takes.
                BillingManager.skuDetailsList.add(details)
                Log.i(manager.logTag, details.toString())
            }
        } else {
            Log.i(manager.logTag, "No skus for this application")
        }
    }


}
