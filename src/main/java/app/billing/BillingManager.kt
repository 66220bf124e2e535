package app.billing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.a_2
import com.android.billingclient.api.b_2
import com.google.android.gms.internal.play_billing.l_2
import com.google.android.gms.internal.play_billing.v_2
import d3.a0_2
import d3.c_2
import d3.f
import d3.g_2
import d3.k_2
import d3.n_2
import d3.q_2
import d3.r_2
import d3.z

@Suppress("DEPRECATION")
class BillingManager(val context: Context) : g_2 {

    val logTag = "BillingLogger:"
    val preferences = context.getSharedPreferences("PurchasePrefs", Context.MODE_PRIVATE)
    val billingClient = c_2(ce.a_2(), context, this)

    init {
        val billingConnectionListener = BillingConnectionListener(this)
        val client = billingClient

        // Binds to the Play Store billing service unless already connected, connecting or closed
        if (client.f()) {
            v_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
            client.n(r_2.b(6))
            billingConnectionListener.a(b_2.j)
        } else if (client.i == 1) {
            v_2.e("BillingClient", "Client is already in the process of connecting to billing service.")
            val result = b_2.d
            client.m(r_2.a(37, 6, result))
            billingConnectionListener.a(result)
        } else if (client.i == 3) {
            v_2.e(
                "BillingClient",
                "Client was already closed and can't be reused. Please create another instance."
            )
            val result = b_2.k
            client.m(r_2.a(38, 6, result))
            billingConnectionListener.a(result)
        } else {
            client.i = 1
            v_2.d("BillingClient", "Starting in-app billing setup.")
            client.E = q_2(client, billingConnectionListener)
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            val services: List<ResolveInfo>? = client.B.packageManager.queryIntentServices(intent, 0)
            var errorCode = 1
            var bound = false
            if (services != null && services.isNotEmpty()) {
                val serviceInfo: ServiceInfo? = services[0].serviceInfo
                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val name = serviceInfo.name
                    if ("com.android.vending" == packageName && name != null) {
                        val componentName = ComponentName(packageName, name)
                        val bindIntent = Intent(intent)
                        bindIntent.component = componentName
                        bindIntent.putExtra("playBillingLibraryVersion", client.x)
                        if (client.B.bindService(bindIntent, client.E, 1)) {
                            v_2.d("BillingClient", "Service was bonded successfully.")
                            bound = true
                        } else {
                            v_2.e("BillingClient", "Connection to Billing service is blocked.")
                            errorCode = 39
                        }
                    } else {
                        v_2.e("BillingClient", "The device doesn't have valid Play Store.")
                        errorCode = 40
                    }
                }
            } else {
                errorCode = 41
            }
            if (!bound) {
                client.i = 0
                v_2.d("BillingClient", "Billing service unavailable on device.")
                val result = b_2.c
                client.m(r_2.a(errorCode, 6, result))
                billingConnectionListener.a(result)
            }
        }
    }

    override fun a(
        billingResult: a_2,
        list: MutableList<Purchase>?,
    ) {

        // 0 = OK, 1 = user cancelled, 7 = item already owned
        val billingResponseCode = billingResult.a

        if (billingResponseCode == 0 && list != null) {
            for (purchase in list) {
                Log.d(logTag, "onPurchases Successfully Purchased : ${purchase.a().get(0)}")

                val json = purchase.c
                // a raw purchase state of 4 marks a pending purchase
                val purchaseState = if (json.optInt(
                        "purchaseState",
                        1
                    ) == 4
                ) "PENDING" else "PURCHASED"
                val accepted = purchaseState == "PURCHASED"
                val alreadyAcknowledged = json.optBoolean("acknowledged", true)

                if (accepted && !alreadyAcknowledged) {
                    Log.d(logTag, "Process acknowledging: ${purchase.a().get(0)}")


                    var purchaseToken = json.optString("token", json.optString("purchaseToken"))
                    if (purchaseToken == null) {
                        throw IllegalArgumentException("Purchase token must be set")
                    } else {
                        val ackPurchase = d3.a_2()
                        ackPurchase.a = purchaseToken

                        if (!billingClient!!.f()) {
                            billingClient!!.m(r_2.a(2, 3, b_2.k))
                            acknowledgeListener.a(b_2.k)

                        } else {
                            if (TextUtils.isEmpty(ackPurchase.a)) {
                                v_2.e("BillingClient", "Please provide a valid purchase token.")
                                billingClient!!.m(r_2.a(26, 3, b_2.h))
                                acknowledgeListener.a(b_2.h)
                            } else if (!billingClient!!.I) {
                                billingClient!!.m(r_2.a(27, 3, b_2.b))
                                acknowledgeListener.a(b_2.b)
                            } else {
                                if (billingClient!!.l(
                                        z(
                                            billingClient!!,
                                            ackPurchase,
                                            acknowledgeListener,
                                            0
                                        ), 30000L, a0_2(0, billingClient!!, acknowledgeListener), billingClient!!.h()
                                    ) == null
                                ) {
                                    val result = billingClient!!.j()
                                    billingClient!!.m(r_2.a(25, 3, result))
                                    acknowledgeListener.a(result)
                                }
                            }
                        }

                    }

                }
            }
        } else if (billingResponseCode == 1) {
            Log.d(logTag, "Google Billing Cancelled")
        } else if (billingResponseCode == 7) {
            Log.d(logTag, "Google Billing Purchased Already")

            Toast.makeText(context, "You have already purchased this item", Toast.LENGTH_LONG)
                .show()
        } else {
            Log.d(logTag, "Google billing other error ${billingResult.a}")
        }


    }

    val acknowledgeListener =
        d3.b_2 { status ->

            Log.d(logTag, "Success Acknowledged : ${status.a} " + " :${status.b}")
            queryPurchases()

        }

    fun queryPurchases() {
        var skuCallback = f{billingResult: a_2, purchases ->



            if (billingResult.a == 0) {

                Log.d("gfsdgfdsgs","onQueryPurchasesResponse fetch from console check response code : "+ billingResult.a)

               if (purchases.size>0) {
                   Log.d("gfsdgfdsgs","onQueryPurchasesResponse fetch from console 11 : "+ purchases.size)
                   for (purchase in purchases) {
                       Log.d("gfsdgfdsgs","onQueryPurchasesResponse fetch from console inside for loop : "+ purchase)
                       // a raw purchase state of 4 marks a pending purchase
                       val state = if (purchase.c.optInt("purchaseState", 1) == 4) "PENDING" else "PURCHASED"


                       if (state == "PURCHASED") {
                           Log.d("gfsdgfdsgs", "Product Purchased: ${purchase.a().get(0)}")

                              preferences.edit().putBoolean(purchase.a().get(0) as String,true).apply()
                              Log.d("gfsdgfdsgs","onQueryPurchasesResponse check purchased value : "+purchase.a().get(0))


                       } else {
                           preferences.edit().putBoolean(purchase.a().get(0) as String,false).apply()
                           Log.d("gfsdgfdsgs","onQueryPurchasesResponse check not purchased value : "+purchase.a().get(0))

                           Log.d(
                               logTag,
                               "Product Not Purchased: ${purchase.a().get(0)}"
                           )
                       }

                   }
               } else {
                   Log.d("gfsdgfdsgs","onQueryPurchasesResponse fetch from console else one : "+ purchases.size)
                   Log.d(logTag, "Array List Purchase Null" + purchases)
               }
            } else {
                Log.d("gfsdgfdsgs","onQueryPurchasesResponse fetch from console else two : "+ billingResult.a)
                Log.d(logTag, "Billing Checker Failed 1: ${billingResult.a}")
            }

        }



        if (!BillingManager@billingClient!!.f()) {
            billingClient!!.m(r_2.a(2, 9, b_2.k))
            skuCallback.a(b_2.k, l_2.B)
        }else if (TextUtils.isEmpty("inapp")) {
            v_2.e("BillingClient", "Please provide a valid product type.")
            billingClient!!.m(r_2.a(50, 9, b_2.f))
            skuCallback.a(b_2.f, l_2.B)
        }else if (BillingManager@billingClient!!.l(n_2(
                BillingManager@billingClient!!, skuCallback), 30000L, k_2(0, billingClient!!, skuCallback), BillingManager@billingClient!!.h()) == null) {
            val result = BillingManager@billingClient!!.j()
            billingClient!!.m(r_2.a(25, 9, result))
            skuCallback.a(result,l_2.B)
        }

    }

    companion object {
        val skuDetailsList = ArrayList<SkuDetails>()
    }


}
