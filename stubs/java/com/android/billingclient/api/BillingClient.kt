/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which needs the Play Store
 * and cannot run here. Only the members the app calls. It always answers unpaid: it connects,
 * lists the products asked for with a price, reports no purchase, and a buy never completes.
 * Answers arrive later on the main thread, as the real library's do.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class BillingResult(val responseCode: Int, val debugMessage: String)

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

/** One product as the store lists it, from its JSON. */
class SkuDetails(val originalJson: String) {
    private val json = JSONObject(originalJson)
    val price: String get() = json.optString("price")
    override fun toString() = "SkuDetails: $originalJson"
}

class Purchase(val originalJson: String) {
    private val json = JSONObject(originalJson)
    val skus: ArrayList<String> get() = arrayListOf(json.optString("productId"))
    val purchaseToken: String get() = json.optString("purchaseToken")
}

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {
    class Builder {
        private var skus: List<String> = emptyList()
        private var type = ""
        fun setSkusList(skusList: List<String>) = apply { skus = ArrayList(skusList) }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails?) {
    class Builder {
        private var skuDetails: SkuDetails? = null
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String?) {
    class Builder {
        private var token: String? = null
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = AcknowledgePurchaseParams.Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    private val main = Handler(Looper.getMainLooper())
    var isReady = false
        private set

    object BillingResponseCode {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
        const val DEVELOPER_ERROR = 5
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * This does nothing, and build() checks nothing. The real Builder's build() throws unless
         * enablePendingPurchases was called and a listener was set.
         */
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    /**
     * The connection always succeeds on the next main-thread turn and never reports a disconnect.
     * The real client reports the store service's actual state.
     */
    fun startConnection(stateListener: BillingClientStateListener) {
        main.post {
            isReady = true
            stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, ""))
        }
    }

    /** Lists every product asked for, with a price by its period (yearly, monthly, weekly). */
    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val details = params.skusList.map { sku ->
            val price = when {
                "year" in sku -> "$29.99"
                "month" in sku -> "$4.99"
                "week" in sku -> "$1.99"
                else -> "$0.99"
            }
            SkuDetails(JSONObject().put("productId", sku).put("type", params.skuType).put("price", price).toString())
        }
        main.post { listener.onSkuDetailsResponse(result(), if (isReady) details.toMutableList() else null) }
    }

    /** No purchase is ever owned. */
    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        main.post { listener.onQueryPurchasesResponse(result(), mutableListOf()) }
    }

    /** A buy never completes: the store is not there. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val unavailable = BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Play Store is not available")
        main.post { listener?.onPurchasesUpdated(unavailable, null) }
        return unavailable
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        // Every token gets DEVELOPER_ERROR here. The real library acknowledges a purchase the
        // store knows.
        main.post { listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.DEVELOPER_ERROR, "unknown purchase")) }
    }

    private fun result() = if (isReady) BillingResult(BillingResponseCode.OK, "")
        else BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "not connected")

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}
