/*
 * Stores the theme and ad-removal settings in a private SharedPreferences file and exposes the
 * theme as LiveData. Both properties share one lazily opened preferences instance, and opening it
 * registers changeListener, so every later theme write is pushed into
 * observableSelectedThemeResult.
 */
package io.telmerix.data.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.telmerix.data.model.Theme
import kotlin.Lazy

class PreferenceStorage(context: Context) {
    private val prefs: Lazy<SharedPreferences> =
        lazy {
            context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .apply { registerOnSharedPreferenceChangeListener(changeListener) }
        }

    var selectedTheme by StringPreference(prefs, PREF_DARK_MODE_ENABLED, Theme.LIGHT.storageKey)

    var removedAds by BooleanPreference(prefs, PREF_IS_REMOVED_ADS, false)

    /**
     * This is declared after prefs, but it is only read inside the lazy block, which runs after
     * construction, so the field is already set when registration happens.
     */
    private val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            PREF_DARK_MODE_ENABLED -> observableSelectedThemeResult.value = selectedTheme
        }
    }

    private val observableSelectedThemeResult = MutableLiveData<String>()
    var observableSelectedTheme: LiveData<String>
        get() {
            // Each read reloads the stored theme into the LiveData, so observers get the current
            // value even before any change fires.
            observableSelectedThemeResult.value = selectedTheme
            return observableSelectedThemeResult
        }
        set(_) = throw IllegalAccessException("This property can't be changed")

    fun registerOnPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.value.registerOnSharedPreferenceChangeListener(listener)
    }

    companion object {
        const val PREFS_NAME = "sharefile"
        const val PREF_DARK_MODE_ENABLED = "pref_dark_mode"
        const val PREF_IS_REMOVED_ADS= "pref_is_removed_ads"
    }
}
