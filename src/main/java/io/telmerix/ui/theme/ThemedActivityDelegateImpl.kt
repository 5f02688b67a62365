/*
 * Supplies the theme both as a live stream and as a synchronous read, and maps any non-success
 * result to Theme.SYSTEM. Construction starts the observe use case, so the stream is already being
 * fed when theme is first read.
 */
package io.telmerix.ui.theme

import androidx.lifecycle.LiveData

import io.shared.result.Result
import io.telmerix.data.domain.GetThemeUseCase
import io.telmerix.data.domain.ObserveThemeModeUseCase
import io.telmerix.data.model.Theme
import io.telmerix.extension.map

import javax.inject.Inject

class ThemedActivityDelegateImpl @Inject constructor(
    private val observeThemeUseCase: ObserveThemeModeUseCase,
    private val getThemeUseCase: GetThemeUseCase
): ThemedActivityDelegate {
    /**
     * Built on the first read of theme; NONE does no locking, so it assumes reads from a single
     * thread.
     */
    private val themeLiveData by lazy(LazyThreadSafetyMode.NONE) {
        observeThemeUseCase.observe()
            .map { result ->
                if (result is Result.Success) {
                    result.data
                } else {
                    Theme.SYSTEM
                }
            }
    }

    init {
        observeThemeUseCase.execute(Unit)
    }

    override val currentTheme: Theme
        get() {
        // Runs synchronously on every read; the result is not cached.
        val result = getThemeUseCase.executeNow(Unit)
        return if (result is Result.Success) {
            result.data
        } else {
            Theme.SYSTEM
        }
    }

    override val theme: LiveData<Theme>
        get() = themeLiveData
}
