/*
 * Provides a text editor screen that hands the edited text back to whoever launched it. `start`
 * passes in the starting text, and the OK menu item returns the current text under the same key
 * with `RESULT_OK`. In `onCreate` the view model, theme, ads, toolbar, tab bar and keyboard-height
 * listener are set up. Tab 0 uses the system soft keyboard. Other tabs hide it and put a
 * `FragmentSymbol` into `flKeyboard`, and that fragment calls back into `onSelect` to insert at
 * the cursor. `keyboardHeightProvider` has to follow the activity's `onResume` and `onPause`.
 */
package io.telmerix.ui.compose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.tabs.TabLayout
import dagger.android.support.DaggerAppCompatActivity
import io.telmerix.R
import io.telmerix.data.analytics.Analytics
import io.telmerix.extension.replaceFragment
import io.telmerix.extension.updateForTheme
import io.telmerix.extension.hideKeyboard
import io.telmerix.extension.showKeyboard
import kotlinx.android.synthetic.main.activity_compose.*
import timber.log.Timber
import javax.inject.Inject

class ComposeActivity : DaggerAppCompatActivity(), SymbolCallback {

    companion object {
        /**
         * Key for both the starting text in the launch intent and the edited text in the result
         * intent.
         */
        const val EXTRA_TEXT = "extra_text"

        /**
         * A null text is stored as-is, and `setText(null)` then leaves the editor empty.
         */
        fun start(activity: Activity, text: String?, requestCode: Int) {
            val intent = Intent(activity, ComposeActivity::class.java)
            intent.putExtra(EXTRA_TEXT, text)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    @Inject
    lateinit var analytics: Analytics

    private lateinit var viewModel: ComposeViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Nullable because it is only built in `onCreate`, while the lifecycle calls reach it through
     * `?.`.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)

        // `DaggerAppCompatActivity` injects in `super.onCreate`, so `viewModelFactory` is set by
        // this point.
        this.viewModel = ViewModelProvider(this, viewModelFactory).get(ComposeViewModel::class.java)

        updateForTheme(this, viewModel.currentTheme)

        val devices = listOf(
                "B3EEABB8EE11C2BE770B684D95219ECB",
                "2B0EEEA5064DEB0F5CBFE55C681AFB4B",
                "310A5E5F1E58D4A8F1F3C9CF0E65682D"
        )
        // Registers the listed ids as test devices before `initialize` and the first `loadAd`, so
        // the configuration applies to that request.
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(devices).build()
        MobileAds.setRequestConfiguration(configuration)
        MobileAds.initialize(this)
        // The ad is requested before `removedAds` is checked, so when ads are removed the view is
        // only set to `GONE`, which frees its layout space.
        adView.loadAd(AdRequest.Builder().build())
        if (viewModel.removedAds) {
            adView.visibility = View.GONE
        }

        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting only toggles the keyboard, so tapping tab 0 again reopens a dismissed
            // soft keyboard without rebuilding any panel.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                Timber.d("onTabReselected ${tab?.position}")
                if (tab != null && tab.position == 0) {
                    edText.showKeyboard(this@ComposeActivity)
                } else {
                    edText.hideKeyboard(this@ComposeActivity)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                Timber.d("onTabUnselected ${tab?.position}")
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                Timber.d("onTabSelected ${tab?.position}")
                val position = tab?.position
                if (position != null && position == 0) {
                    edText.showKeyboard(this@ComposeActivity)
                } else {
                    edText.hideKeyboard(this@ComposeActivity)

                    // Position 1 gives the symbol set, and any other position, including a null
                    // tab, gives emoticons.
                    val fragment = if (position != null && position == 1) {
                        FragmentSymbol.initSymbol()
                    } else {
                        FragmentSymbol.initEmotion()
                    }
                    // A new fragment is built on every selection, so each tab switch restarts the
                    // panel at its first category.
                    replaceFragment(R.id.flKeyboard, fragment)
                }
            }
        })

        keyboardHeightProvider = KeyboardHeightProvider(this).apply {
            addKeyboardListener(object : KeyboardHeightProvider.KeyboardListener {

                // Heights of 100 or less are ignored, so `flKeyboard` keeps its last large height.
                // For example, 840 followed by 0 when the keyboard closes leaves it 840 tall, so
                // the panel fills the space the keyboard used.
                override fun onHeightChanged(height: Int) {
                    Timber.i("Height $height")
                    if (height > 100) {
                        val params: ViewGroup.LayoutParams = flKeyboard.layoutParams
                        params.height = height
                        flKeyboard.layoutParams = params
                    }
                }
            })
        }

        val text = intent.getStringExtra(EXTRA_TEXT)
        edText.setText(text)

        // Opens the keyboard 500 ms after `onCreate`, through a `Handler` bound to the main
        // thread's looper.
        Handler().postDelayed({
            edText.showKeyboard(this@ComposeActivity)
        }, 500)

        analytics.logAction("Click", "Compose")
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightProvider?.onResume()
    }

    override fun onPause() {
        super.onPause()
        keyboardHeightProvider?.onPause()
    }

    /**
     * Inserts at `selectionStart` without replacing a selected range. For example, "ab" with the
     * cursor at 1 and the symbol "*" gives "a*b".
     */
    override fun onSelect(text: String) {
        val position = edText.selectionStart
        edText.text?.insert(position, text)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_compose, menu)
        return true
    }

    /**
     * Only `action_ok` is handled here. Every item, including that one, still goes on to `super`.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_ok -> {
                val data = Intent()
                data.putExtra(EXTRA_TEXT, edText.text.toString())
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
