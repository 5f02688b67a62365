package io.telmerix.data

import android.content.Context
import android.os.Build
import androidx.lifecycle.Observer
import io.telmerix.data.domain.GetAvailableThemesUseCase
import io.telmerix.data.domain.GetThemeUseCase
import io.telmerix.data.domain.ObserveThemeModeUseCase
import io.telmerix.data.domain.SetThemeUseCase
import io.telmerix.data.model.Theme
import io.telmerix.data.prefs.PreferenceStorage
import io.telmerix.ui.theme.ThemedActivityDelegateImpl
import io.telmerix.app
import io.telmerix.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** The theme use cases and the theme reaching observers through PreferenceStorage. */
@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    private fun delegate(storage: PreferenceStorage) =
        ThemedActivityDelegateImpl(ObserveThemeModeUseCase(storage), GetThemeUseCase(storage))

    // The file and key that installed versions saved the choice under.
    @Test
    fun themeIsStoredByItsKeyWhereEarlierInstallsKeptIt() {
        val prefs = app.getSharedPreferences("sharefile", Context.MODE_PRIVATE)
        prefs.edit().putString("pref_dark_mode", "dark").commit()
        assertEquals(Theme.DARK, GetThemeUseCase(PreferenceStorage(app)).execute(Unit))

        SetThemeUseCase(PreferenceStorage(app)).execute(Theme.SYSTEM)
        assertEquals("system", prefs.getString("pref_dark_mode", null))
    }

    @Test
    fun withNothingStoredTheCurrentAndObservedThemeAgreeAndAreOffered() {
        val delegate = delegate(PreferenceStorage(app))
        val seen = mutableListOf<Theme>()
        delegate.theme.observeForever(Observer { seen += it })
        idle()

        assertEquals(listOf(delegate.currentTheme), seen)
        assertTrue(delegate.currentTheme in GetAvailableThemesUseCase().execute(Unit))
    }

    @Test
    fun fromQOnTheSystemThemeIsOfferedInsteadOfBatterySaver() {
        assertEquals(listOf(Theme.LIGHT, Theme.DARK, Theme.SYSTEM), GetAvailableThemesUseCase().execute(Unit))
        // Only SDK 35 runs here, so an older device is told by its SDK_INT alone.
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            assertEquals(listOf(Theme.LIGHT, Theme.DARK, Theme.BATTERY_SAVER), GetAvailableThemesUseCase().execute(Unit))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    // The app makes a PreferenceStorage per use, so the one that stores is not the one observed.
    @Test
    fun aStoredThemeReachesObservers() {
        val delegate = delegate(PreferenceStorage(app))
        val seen = mutableListOf<Theme>()
        delegate.theme.observeForever(Observer { seen += it })
        idle()

        SetThemeUseCase(PreferenceStorage(app)).execute(Theme.DARK)
        idle()

        assertEquals(Theme.DARK, seen.last())
        assertEquals(Theme.DARK, delegate.currentTheme)
    }
}
