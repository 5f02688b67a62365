/*
 * Wraps the Play Billing client for one-time in-app products: it connects on creation, looks up
 * product details, reads purchase history, launches purchases and consumes completed ones. Each
 * public request is stored as one pending Runnable, which runs at once when connected or after a
 * successful setup otherwise. The manager is also the client's purchases listener, and the
 * callback given to launchBillingFlow receives cancel, error, or success once consumption
 * finishes.
 */
package io.telmerix.data.iap

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import timber.log.Timber

class InAppBillingManager(context: Context) : PurchasesUpdatedListener {

    /**
     * Set true only on a successful setup and false on disconnect; it decides whether a request
     * runs now or waits for a connection.
     */
    private var isServiceConnected: Boolean = false
    /**
     * Holds only the latest request, so a newer call replaces any earlier one that has not run
     * yet.
     */
    private var runnable: Runnable? = null
    /**
     * Kept from the last launchBillingFlow call and used by both onPurchasesUpdated and the
     * consume listener.
     */
    private var callback: PurchaseCallback? = null

    /**
     * The billing library requires enablePendingPurchases before build, and passing this as
     * listener sends purchase results to onPurchasesUpdated.
     */
    internal val billingClient: BillingClient =
        BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    init {
        startServiceConnection()
    }

    private fun startServiceConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A failed setup leaves the flag false and the request unrun until a later
                // executeServiceRequest starts another connection.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    isServiceConnected = true
                    // The runnable is kept after it runs, so a later successful setup runs it
                    // again.
                    runnable?.run()
                }
            }

            override fun onBillingServiceDisconnected() {
                isServiceConnected = false
            }
        })
    }

    /**
     * When disconnected this only starts a connection, and the request then runs from
     * onBillingSetupFinished.
     */
    private fun executeServiceRequest() {
        if (isServiceConnected) {
            runnable?.run()
        } else {
            startServiceConnection()
        }
    }

    fun launchBillingFlow(
        activity: AppCompatActivity,
        skuDetails: SkuDetails,
        callback: PurchaseCallback
    ) {
        this.callback = callback
        this.runnable = Runnable {
            val flowParams: BillingFlowParams =
                BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build()
            billingClient.launchBillingFlow(activity, flowParams)
        }
        executeServiceRequest()
    }

    fun querySkuDetails(
        skuID: String,
        onSuccess: (skuDetails: SkuDetails) -> Unit,
        onFailure: (message: String) -> Unit
    ) {
        this.runnable = Runnable {
            val skuList: MutableList<String> = ArrayList()
            skuList.add(skuID)
            val params: SkuDetailsParams.Builder = SkuDetailsParams.newBuilder()
            // Only the one requested ID is queried, as an in-app product rather than a
            // subscription.
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

            billingClient.querySkuDetailsAsync(
                params.build()
            ) { billingResult: BillingResult, skuDetailsList: List<SkuDetails>? ->
                Timber.d(
                    "BillingClient onSkuDetailsResponse: ${billingResult.responseCode}, ${skuDetailsList?.size}"
                )
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (skuDetailsList != null) {
                        for (skuDetails: SkuDetails in skuDetailsList) {
                            // The list must hold an exact SKU match; an OK response with a null
                            // list or no match ends in the does-not-exist failure.
                            if (skuDetails.sku == skuID) {
                                onSuccess.invoke(skuDetails)
                                return@querySkuDetailsAsync
                            }
                        }
                    }
                    onFailure.invoke("SkuID $skuID does not exist")
                } else {
                    onFailure.invoke("Failed to get sku details has ID = $skuID")
                }
            }
        }
        executeServiceRequest()
    }

    fun queryPurchaseHistoryAsync(onResult: (List<PurchaseHistoryRecord>) -> Unit) {
        this.runnable = Runnable {
            billingClient.queryPurchaseHistoryAsync(
                BillingClient.SkuType.INAPP,
                object : PurchaseHistoryResponseListener {
                    override fun onPurchaseHistoryResponse(
                        billingResult: BillingResult,
                        purchaseHistory: MutableList<PurchaseHistoryRecord>?
                    ) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            Timber.d("BillingClient get bought item successful: ${purchaseHistory?.size} bought.")
                            // A null history or a failed response only logs, so onResult is not
                            // called in either case.
                            if (purchaseHistory != null) {
                                onResult.invoke(purchaseHistory)
                            }
                        } else {
                            Timber.d("BillingClient failed to get bought item")
                        }
                    }
                })
        }
        executeServiceRequest()
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // An OK response with a null purchase list falls through to the error branch.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchases != null
        ) {
            for (purchase: Purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            this.callback?.onPurchaseCanceled()
        } else {
            this.callback?.onPurchaseError()
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending or unspecified purchases are only logged, with no callback.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            Timber.d("BillingClient purchase not completed yet, state = ${purchase.purchaseState}")
            return
        }
        val consumeParams =
            ConsumeParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
        // Consuming lets the product be bought again; success is reported only after consumption
        // succeeds, and a failed consume produces no callback.
        val consumeResponseListener =
            ConsumeResponseListener { billingResult: BillingResult, _: String? ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    this.callback?.onPurchaseSuccess(purchase)
                }
            }
        billingClient.consumeAsync(consumeParams.build(), consumeResponseListener)
    }
}
