/*
 * Receives the outcome of a purchase started through the billing manager.
 */
package io.telmerix.data.iap

import com.android.billingclient.api.Purchase

interface PurchaseCallback {

    fun onPurchaseCanceled()

    fun onPurchaseSuccess(purchase: Purchase)

    fun onPurchaseError()
}
