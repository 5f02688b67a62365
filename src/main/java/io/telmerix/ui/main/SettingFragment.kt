/*
 * Shows the settings screen using the activity-scoped MainViewModel from the injected factory.
 * When the view is created it either hides the ad container or loads a banner. It wires the rows
 * to the theme dialog, the usage guide and the text selection guide, and shows a formatted version
 * label. The theme label follows the theme LiveData, and the ad container is hidden again when the
 * removed-ads event arrives with the flag set.
 */
package io.telmerix.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import dagger.android.support.DaggerFragment
import io.shared.result.EventObserver
import io.telmerix.R
import io.telmerix.data.model.Theme
import io.telmerix.ui.guide.GuideActivity
import io.telmerix.ui.guide.HowUseActivity
import javax.inject.Inject

class SettingFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: MainViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to requireActivity, so this is the same instance other fragments of the activity
        // use, sharing removedAds and its events.
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(MainViewModel::class.java)

        // Reads the flag once at creation; later purchases reach this screen only through
        // eventRemovedAdsChanged below.
        if (viewModel.removedAds) {
            requireView().findViewById<LinearLayout>(R.id.llAds).visibility = View.GONE
        } else {
            requireView().findViewById<AdView>(R.id.adView).loadAd(AdRequest.Builder().build())
        }

        requireView().findViewById<LinearLayout>(R.id.stTheme).setOnClickListener {
            ThemeSettingDialogFragment.newInstance()
                .show(childFragmentManager, "theme_setting_dialog_fragment")
        }
        // Fills the label right away from the current theme; the observer below keeps it updated.
        setThemeDisplay(viewModel.currentTheme)
        requireView().findViewById<LinearLayout>(R.id.stHowUse).setOnClickListener {
            HowUseActivity.start(context)
        }
        requireView().findViewById<LinearLayout>(R.id.stSelection).setOnClickListener {
            GuideActivity.textSelection(context)
        }

        val version = String.format(getString(R.string.version_format), "1.23062020")
        requireView().findViewById<TextView>(R.id.tvVersion).text = version

        // Bound to viewLifecycleOwner so the observer stops when the view is destroyed and
        // requireView is not called without a view.
        viewModel.theme.observe(viewLifecycleOwner, Observer { theme ->
            setThemeDisplay(theme)
        })

        // Rechecks the flag before hiding, so the view model's current state decides the outcome.
        viewModel.eventRemovedAdsChanged.observe(viewLifecycleOwner, EventObserver {
            if (viewModel.removedAds) {
                requireView().findViewById<LinearLayout>(R.id.llAds).visibility = View.GONE
            }
        })
    }


    private fun setThemeDisplay(theme: Theme) {
        // Used as an expression, so the when must cover every Theme constant; adding one fails to
        // compile until it gets a label here.
        val themeName = when (theme) {
            Theme.LIGHT -> getString(R.string.settings_theme_light)
            Theme.DARK -> getString(R.string.settings_theme_dark)
            Theme.SYSTEM -> getString(R.string.settings_theme_system)
            Theme.BATTERY_SAVER -> getString(R.string.settings_theme_battery)
        }
        requireView().findViewById<TextView>(R.id.tvTheme).text = themeName
    }


}
