/*
 * Shows a three-tab pager of font, decoration and setting fragments above a text view. That view
 * holds the view model's text passed through the chosen text style and then through each chosen
 * decoration in turn. Three LiveData observers rebuild the text whenever the text, style or
 * decorations change. Ads are set up once in onCreate, only while the view model reports ads not
 * removed, and the copy and compose flows show them afterwards. The activity is also the billing
 * callback: a remove_ads purchase, found in purchase history at start or bought through the dialog
 * flow, sets the view model flag, and the removed-ads event then hides the menu entry.
 */
package io.telmerix.ui.main

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.android.support.DaggerAppCompatActivity

import io.shared.result.EventObserver
import io.telmerix.R
import io.telmerix.data.iap.InAppBillingManager
import io.telmerix.data.iap.PurchaseCallback
import io.telmerix.data.model.Decoration
import io.telmerix.data.model.TextStyle
import io.telmerix.extension.rateApp
import io.telmerix.extension.shareApp
import io.telmerix.extension.shortToast
import io.telmerix.extension.updateForTheme
import io.telmerix.ui.compose.ComposeActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main.*

import timber.log.Timber

/**
 * Receives purchase results because doRemoveAds passes this activity as the callback to
 * launchBillingFlow.
 */
class MainActivity : DaggerAppCompatActivity(), PurchaseCallback {

    /**
     * Filled by Dagger injection inside super.onCreate, so the view model can only be fetched
     * after that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: MainViewModel

    /**
     * Both ad objects stay uninitialized when ads were already removed at start, so their later
     * uses check removedAds before touching them.
     */
    private lateinit var interstitialAd: InterstitialAd
    private lateinit var rewardedAd: RewardedAd

    private var clipboardManager: ClipboardManager? = null
    /**
     * Kept so that doRemoveAds can reuse the same manager to query the SKU and launch the billing
     * flow.
     */
    private var billingManager: InAppBillingManager? = null

    companion object {

        /**
         * Intent extra key for text that onCreate preloads into the view model.
         */
        private const val EXTRA_PROCESS_TEXT = "extra_process_text"

        /**
         * Request code that onActivityResult matches to recognise the return from ComposeActivity.
         */
        private const val RC_COMPOSE = 101

        /**
         * Puts the text under EXTRA_PROCESS_TEXT, which the last step of onCreate reads and hands
         * to changeText.
         */
        fun start(context: Context, processText: String) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(EXTRA_PROCESS_TEXT, processText)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Init view model
        viewModel = ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]
        // Applies the theme held when the activity is created; later changes arrive through the
        // theme observer further down.
        updateForTheme(this, viewModel.currentTheme)

        // Ad requests made on these device IDs are served as test ads.
        val testDeviceIds = listOf(
            "B3EEABB8EE11C2BE770B684D95219ECB",
            "2B0EEEA5064DEB0F5CBFE55C681AFB4B",
            "310A5E5F1E58D4A8F1F3C9CF0E65682D"
        )
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds)
            .build()
        // The configuration is set before initialize so that it is already in effect for the first
        // requests.
        MobileAds.setRequestConfiguration(configuration)

        MobileAds.initialize(this)

        // The flag is read only here; if a purchase sets it later, the loaded ads remain, and the
        // show methods check the flag again before showing them.
        if (!viewModel.removedAds) {
            // Get a reference to the InterstitialAd object for loading InterstitialAds
            this.interstitialAd = InterstitialAd(this).apply {
                adUnitId = getString(R.string.ads_interstitial_id)
                loadAd(AdRequest.Builder().build())
            }

            // Get a reference to the RewardedAd object for loading RewardedAds
            this.rewardedAd = RewardedAd(this, getString(R.string.ads_rewarded_id))
            // Both load callbacks only log; nothing retries after a failed load.
            this.rewardedAd.loadAd(AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onRewardedAdFailedToLoad(errorCode: Int) {
                    super.onRewardedAdFailedToLoad(errorCode)
                    Timber.d("Rewarded ads load failed $errorCode")
                }

                override fun onRewardedAdLoaded() {
                    super.onRewardedAdLoaded()
                    Timber.d("Rewarded ads loaded")
                }
            })
        }

        // Get the Clipboard service
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Check bought removed ads
        InAppBillingManager(this).apply {
            // Runs asynchronously, so the flag may change after the screen is already shown. The
            // loop stops at the first remove_ads record, and an empty history leaves the flag
            // untouched.
            queryPurchaseHistoryAsync { items ->
                for (record in items) {
                    Timber.d("Bought: ${record.sku}")
                    if (record.sku == "remove_ads") {
                        viewModel.updateRemoveAds()
                        break
                    }
                }
            }
        }.also { this.billingManager = it }

        // Init Adapter
        val fragments = listOf(FontFragment(), DecorationFragment(), SettingFragment())
        // Must match the fragment list in count and order, because the adapter indexes both by the
        // same position.
        val titles = arrayOf(
            getString(R.string.fonts),
            getString(R.string.decorations),
            getString(R.string.settings)
        )
        viewPager.adapter = MainViewPagerAdapter(fragments, titles)
        tabLayout.setupWithViewPager(viewPager)

        // Making the bar the support action bar is what lets onCreateOptionsMenu inflate the menu
        // into it.
        setSupportActionBar(bar)
        with(bar) {
            // Every click reports itself as handled, including ids that match no branch.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_compose -> clickCompose()
                    R.id.action_share -> {
                        viewModel.logAction("Click", "Share")
                        shareApp()
                    }
                    R.id.action_rate -> {
                        viewModel.logAction("Click", "Rate")
                        rateApp()
                    }
                    // Asks for confirmation first; only the OK button starts the purchase.
                    R.id.action_remove_ads -> {
                        MaterialAlertDialogBuilder(
                            this@MainActivity,
                            R.style.ThemeOverlay_App_MaterialAlertDialog
                        )
                            .setTitle(R.string.remove_ads)
                            .setMessage(R.string.remove_ads_message)
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                doRemoveAds()
                            }
                            .show()
                    }
                    R.id.action_reset -> viewModel.reset()
                }
                return@setOnMenuItemClickListener true
            }

            // Tapping the floating button copies the shown text.
            fab.setOnClickListener {
                clickCopy()
            }
        }

        // This observer uses the new text directly, while the other two fall back to the app name
        // while no text has been set.
        viewModel.text.observe(this, Observer {
            setDisplayText(it, viewModel.textStyle.value, viewModel.decorations.value)
        })

        viewModel.decorations.observe(this, Observer {
            setDisplayText(
                viewModel.text.value ?: getString(R.string.app_name),
                viewModel.textStyle.value,
                it
            )
        })

        viewModel.textStyle.observe(this, Observer {
            setDisplayText(
                viewModel.text.value ?: getString(R.string.app_name),
                it,
                viewModel.decorations.value
            )
        })

        viewModel.theme.observe(this, Observer {
            updateForTheme(this, it)
        })

        // Re-prepares the menu only when the flag is now true, so onPrepareOptionsMenu can hide
        // the remove-ads item.
        viewModel.eventRemovedAdsChanged.observe(this, EventObserver {
            if (viewModel.removedAds) {
                invalidateOptionsMenu()
            }
        })

        // Only a fresh start forces the fonts tab; a restored activity keeps its previous page.
        if (savedInstanceState == null) {
            viewPager.currentItem = 0
        }

        // Text passed in through start() replaces the view model's text.
        if (intent.hasExtra(EXTRA_PROCESS_TEXT)) {
            val text = intent.getStringExtra(EXTRA_PROCESS_TEXT)
            viewModel.changeText(text)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_bottom_bar, menu)
        return true
    }

    /**
     * Only hides the item and never shows it again, so once ads are removed the entry stays gone.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (viewModel.removedAds) {
            menu?.apply {
                findItem(R.id.action_remove_ads)?.isVisible = false
            }
        }
        return true
    }

    /**
     * Any exception from building or setting the clip shows the too-large message. The
     * interstitial ad and the log entry follow whether or not the copy succeeded.
     */
    private fun clickCopy() {
        try {
            val clipData = ClipData.newPlainText("Copied", tvText.text)
            clipboardManager?.setPrimaryClip(clipData)
            shortToast(this, getString(R.string.copied))
        } catch (e: Exception) {
            shortToast(
                this,
                "Text too large, cannot copy. Please change your text smaller."
            )
        }

        showInterstitialAds()
        viewModel.logAction("Click", "Copy")
    }

    fun clickCompose() {
        ComposeActivity.start(this, viewModel.text.value, RC_COMPOSE)
    }

    /**
     * Only RESULT_OK with non-empty text changes the text, but the rewarded ad is attempted after
     * every return from compose, including a cancel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_COMPOSE) {
            if (resultCode == Activity.RESULT_OK) {
                val text = data?.getStringExtra(ComposeActivity.EXTRA_TEXT)
                if (!text.isNullOrEmpty()) {
                    viewModel.changeText(text)
                }
            }

            showRewardedAds()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The style is applied first, then each decoration in list order, each working on the previous
     * output. With decorations [A, B] the result is B.parser(A.parser(style.getText(text))). A
     * null style skips styling, and a null or empty list skips decorating.
     */
    private fun setDisplayText(text: String, style: TextStyle?, decorations: List<Decoration>?) {
        var newText = text
        if (style != null) {
            newText = style.getText(newText)
        }
        if (!decorations.isNullOrEmpty()) {
            decorations.forEach { newText = it.parser(newText) }
        }
        tvText.text = newText
    }

    /**
     * Only the remove_ads SKU is handled; any other SKU is ignored without a message.
     */
    override fun onPurchaseSuccess(purchase: Purchase) {
        when (purchase.sku) {
            "remove_ads" -> {
                viewModel.updateRemoveAds()

                alertMessage(
                    getString(R.string.purchase_success),
                    getString(R.string.text_thanks_for_purchase)
                )
            }
        }
    }

    override fun onPurchaseCanceled() {
        Timber.d("Purchase canceled")
    }

    override fun onPurchaseError() {
        alertMessage(
            getString(R.string.purchase_error),
            getString(R.string.text_purchase_error)

        )
    }

    /**
     * Shows a connecting dialog while the SKU details load. Both outcomes dismiss it before either
     * launching the billing flow or showing the error alert.
     */
    fun doRemoveAds() {
        val dialog = MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setView(R.layout.view_dialog_connecting)
            .show()

        billingManager?.querySkuDetails(
            "remove_ads",
            onSuccess = {
                dialog.dismiss()

                billingManager?.launchBillingFlow(this, it, this)
            },
            onFailure = {
                dialog.dismiss()

                alertMessage(
                    getString(R.string.purchase_error),
                    getString(R.string.text_purchase_error)
                )
            }
        )
    }

    /**
     * Single-button alert used for purchase results.
     */
    private fun alertMessage(title: String, message: String) {
        MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Reads isInitialized in the log because the interstitial may never have been created; the
     * show path checks removedAds first.
     */
    private fun showInterstitialAds() {
        // The interstitial ad is only created when ads were not removed at start
        Timber.d("Removed ads: ${viewModel.removedAds}, InterstitialAds loaded ${::interstitialAd.isInitialized && interstitialAd.isLoaded}")

        if (!viewModel.removedAds) {
            if (interstitialAd.isLoaded) {
                interstitialAd.show()
            }
        }
    }

    /**
     * Falls through to the closing log both when ads are removed and when the ad has not loaded.
     * The callback methods only log.
     */
    private fun showRewardedAds() {
        if (!viewModel.removedAds) {
            if (rewardedAd.isLoaded) {
                val adCallback = object : RewardedAdCallback() {
                    override fun onRewardedAdOpened() {
                        // Ad opened.
                        Timber.d("Ad opened.")
                    }

                    override fun onRewardedAdClosed() {
                        // Ad closed.
                        Timber.d("Ad closed.")
                    }

                    override fun onUserEarnedReward(reward: RewardItem) {
                        // User earned reward.
                        Timber.d("User earned reward.")
                    }

                    override fun onRewardedAdFailedToShow(errorCode: Int) {
                        // Ad failed to display.
                        Timber.d("Ad failed to display.")
                    }
                }
                rewardedAd.show(this, adCallback)
                return
            }
        }
        Timber.d("The rewarded ad wasn't loaded yet.")
    }

    /**
     * Serves the fragment instances created once in onCreate.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
     */
    inner class MainViewPagerAdapter(
        private val fragments: List<Fragment>,
        private val titles: Array<String>
    ) :
        FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
