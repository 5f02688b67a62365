/*
 * ViewModel behind the theme dialog. It reads the theme list and the stored theme once, and writes
 * a choice back through SetThemeUseCase.
 */
package io.telmerix.ui.main

import androidx.lifecycle.ViewModel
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

    /**
     * Both values are read once at construction and are not refreshed after setTheme.
     */
    val availableThemes: List<Theme> = getAvailableThemesUseCase.execute(Unit)

    val currentTheme: Theme = getThemeUseCase.execute(Unit)

    /**
     * Stores the theme; screens pick it up through ObserveThemeModeUseCase.
     */
    fun setTheme(theme: Theme) {
        // Runs on the caller's thread and returns nothing to the dialog.
        setThemeUseCase.execute(theme)
    }
}
