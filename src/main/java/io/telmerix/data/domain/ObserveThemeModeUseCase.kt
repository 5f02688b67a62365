/*
 * Publishes the stored theme as it changes, mapping each emission of the preference's observable
 * key to a Theme and posting it as a successful Result.
 */
package io.telmerix.data.domain

import io.shared.domain.MediatorUseCase
import io.shared.result.Result
import io.telmerix.data.model.Theme
import io.telmerix.data.model.themeFromStorageKey
import io.telmerix.data.prefs.PreferenceStorage
import javax.inject.Inject

/**
 * Observes the selected Theme Mode.
 */
open class ObserveThemeModeUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
)  : MediatorUseCase<Unit, Theme>() {

    override fun execute(parameters: Unit) {
        result.addSource(preferenceStorage.observableSelectedTheme)
        { theme -> result.postValue(Result.Success(themeFromStorageKey(theme))) }
    }
}
