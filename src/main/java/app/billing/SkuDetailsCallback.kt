package app.billing

import android.util.Log
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.a_2
import d3.h_2
import java.util.ArrayList

class SkuDetailsCallback(
    val manager: BillingManager,
) : h_2 {

    @Suppress("UNCHECKED_CAST")
    override fun a(
        billingResult: a_2,
        list: ArrayList<*>?,
    ) {
        if (list != null) {
            for (details in list as ArrayList<SkuDetails>) {
                BillingManager.skuDetailsList.add(details)
                Log.i(manager.logTag, details.toString())
            }
        } else {
            Log.i(manager.logTag, "No skus for this application")
        }
    }


}
