package io.telmerix.data.domain

import io.shared.domain.UseCase
import io.telmerix.data.model.Theme
import io.telmerix.data.model.themeFromStorageKey
import io.telmerix.data.prefs.PreferenceStorage
import io.telmerix.extension.isAtLeastQ
import javax.inject.Inject

/**
 * Returns the currently selected [Theme], or if not selected, a default theme.
 *
 *
 * On devices with Android Q+, [Theme.SYSTEM] is used so the app will follow the
 * system theme by default.
 *
 * Earlier version default to the Battery option.
 *
 */

open class GetThemeUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, Theme>() {

    override fun execute(parameters: Unit): Theme {
        val selectedTheme = preferenceStorage.selectedTheme

        if (selectedTheme != null) {
            return themeFromStorageKey(selectedTheme)
        }

        // Get default theme for app
        return if (isAtLeastQ()) {
            Theme.SYSTEM
        } else {
            Theme.BATTERY_SAVER
        }
    }
}
