package io.telmerix.ui.main

import androidx.lifecycle.ViewModel
import io.shared.result.Result
import io.telmerix.data.domain.GetAvailableThemesUseCase
import io.telmerix.data.domain.GetThemeUseCase
import io.telmerix.data.domain.SetThemeUseCase
import io.telmerix.data.model.Theme
import javax.inject.Inject

class ThemeSettingViewModel @Inject constructor(
    private val setThemeUseCase: SetThemeUseCase,
    getThemeUseCase: GetThemeUseCase,
    getAvailableThemesUseCase: GetAvailableThemesUseCase
) : ViewModel() {

    val availableThemes: List<Theme> =
        getAvailableThemesUseCase.executeNow(Unit).let { result ->
            if (result is Result.Success) result.data else emptyList()
        }

    // Falls back to SYSTEM on failure, as ThemedActivityDelegateImpl does.
    val currentTheme: Theme =
        getThemeUseCase.executeNow(Unit).let { result ->
            if (result is Result.Success) result.data else Theme.SYSTEM
        }

    /**
     * Stores the theme; screens pick it up through ObserveThemeModeUseCase.
     */
    fun setTheme(theme: Theme) {
        setThemeUseCase.executeNow(theme)
    }
}
