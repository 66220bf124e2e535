package app.billing

import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.a_2
import com.android.billingclient.api.b_2
import com.google.android.gms.internal.play_billing.v_2
import d3.d_2
import d3.i_2
import d3.j
import d3.r_2
import java.util.ArrayList

@Suppress("DEPRECATION")
class BillingConnectionListener(val manager: BillingManager) :d_2 {

    override fun a(billingResult: a_2) {
        if (billingResult.a == 0) {
            Log.d(manager.logTag, "Google Billing is Connected")
            Log.d("gfsdgfdsgs","Google Billing is Connected")

            val skuList = ArrayList<String>().apply {
                add("yearly_purchased_ads")
                add("monthly_purchased_ads")
                add("weekly_purchased_ads")
            }

            val skuCallback = SkuDetailsCallback(manager)


            if (!manager.billingClient.f()) {
                manager.billingClient.m(r_2.a(2, 8, b_2.k))
                skuCallback.a(b_2.k, null)
            } else {
                if (TextUtils.isEmpty("inapp")) {
                    v_2.e("BillingClient", "Please fix the input params. SKU type can't be empty.")
                    manager.billingClient.m(r_2.a(49, 8, b_2.e))
                    skuCallback.a(b_2.e, null)
                } else if (manager.billingClient.l(i_2(manager.billingClient, "inapp", ArrayList(skuList), skuCallback), 30000L, j(0, manager.billingClient, skuCallback), manager.billingClient.h()) == null) {
                    val result = manager.billingClient.j()
                    manager.billingClient.m(r_2.a(25, 8, result))
                    skuCallback.a(result, null)
                }
            }

            manager.queryPurchases()
        }


    }

    override fun b() {
        Log.d(manager.logTag, "Google Billing is  Disconnected")
    }
}
