/*
 * Persists a chosen theme by writing its storage key to the selectedTheme preference, which the
 * get and observe theme use cases read back.
 */
package io.telmerix.data.domain

import io.shared.domain.UseCase
import io.telmerix.data.model.Theme
import io.telmerix.data.prefs.PreferenceStorage
import javax.inject.Inject

/**
 * Updates the selected [Theme] in [PreferenceStorage]
 */
class SetThemeUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Theme, Unit>() {
    
    override fun execute(parameters: Theme) {
        preferenceStorage.selectedTheme = parameters.storageKey
    }
}
