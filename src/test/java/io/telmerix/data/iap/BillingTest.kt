package io.telmerix.data.iap

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import io.telmerix.app
import io.telmerix.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** InAppBillingManager's answers, through the stand-in billing client. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {

    private val calls = mutableListOf<String>()
    private var bought: Purchase? = null
    private val callback = object : PurchaseCallback {
        override fun onPurchaseCanceled() { calls += "canceled" }
        override fun onPurchaseSuccess(purchase: Purchase) { calls += "success ${purchase.sku}"; bought = purchase }
        override fun onPurchaseError() { calls += "error" }
    }
    private val manager = InAppBillingManager(app)

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /** Connects, then runs remove_ads' billing flow; the stand-in answers with a purchase if paid. */
    private fun buyRemoveAds(paid: Boolean) {
        idle()
        BillingClient.setPaidForTests(paid)
        manager.querySkuDetails("remove_ads", { details ->
            manager.launchBillingFlow(Robolectric.buildActivity(AppCompatActivity::class.java).get(), details, callback)
        }, { fail(it) })
        idle()
    }

    @After
    fun unpaid() = BillingClient.setPaidForTests(false)

    // The stand-in consumes only a bought token, and success comes only after an OK consume.
    @Test
    fun purchasedIsConsumedThenReported() {
        buyRemoveAds(paid = true)
        assertEquals(listOf("success remove_ads"), calls)
    }

    @Test
    fun pendingIsNeitherConsumedNorReported() {
        buyRemoveAds(paid = true)
        calls.clear()
        // The stand-in never answers PENDING; this one carries the bought token, so a consume of it
        // would succeed.
        val pending = Purchase::class.java
            .getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance("remove_ads", bought!!.purchaseToken, Purchase.PurchaseState.PENDING)

        manager.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(pending))
        idle()

        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun userCanceledIsReportedAsCanceled() {
        buyRemoveAds(paid = false)
        calls.clear()
        manager.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        assertEquals(listOf("canceled"), calls)
    }

    @Test
    fun anErrorIsReportedAsError() {
        buyRemoveAds(paid = false)
        assertEquals(listOf("error"), calls)
    }

}
