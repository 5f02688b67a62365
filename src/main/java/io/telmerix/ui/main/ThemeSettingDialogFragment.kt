/*
 * Dialog fragment for picking the app theme. Its ViewModel supplies the theme list and the current
 * choice. A tap stores the chosen theme through the ViewModel and dismisses the dialog. Labels are
 * resolved from string resources in the same order as the themes.
 */
package io.telmerix.ui.main

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.android.support.DaggerAppCompatDialogFragment
import io.telmerix.R
import io.telmerix.data.model.Theme
import javax.inject.Inject

/**
 * Lists the available themes with the current one checked. A choice is stored and closes the
 * dialog.
 */
class ThemeSettingDialogFragment : DaggerAppCompatDialogFragment() {

    companion object {
        /**
         * Takes no arguments, so recreation by the fragment manager needs no saved Bundle.
         */
        fun newInstance() = ThemeSettingDialogFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ThemeSettingViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Scoped to this fragment, so a dialog recreated after rotation gets the same ViewModel
        // back.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ThemeSettingViewModel::class.java)

        val themes = viewModel.availableThemes
        // labels line up with themes by index, which the click handler relies on when it reads
        // themes[which].
        val labels = themes.map { getString(themeLabel(it)) }.toTypedArray()

        // If currentTheme is missing from availableThemes, indexOf returns -1 and no item is
        // checked.
        return MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setTitle(R.string.settings_theme)
            .setSingleChoiceItems(labels, themes.indexOf(viewModel.currentTheme)) { dialog, which ->
                viewModel.setTheme(themes[which])
                // The dialog only stores the choice; applying it is left to whoever observes the
                // stored theme.
                dialog.dismiss()
            }
            .create()
    }

    /**
     * An exhaustive when: a new Theme value needs a label here before it compiles.
     */
    private fun themeLabel(theme: Theme) = when (theme) {
        Theme.LIGHT -> R.string.settings_theme_light
        Theme.DARK -> R.string.settings_theme_dark
        Theme.SYSTEM -> R.string.settings_theme_system
        Theme.BATTERY_SAVER -> R.string.settings_theme_battery
    }
}
