/*
 * Backs a nullable String property with one SharedPreferences key and returns defaultValue when
 * the key is absent; the preferences are resolved on first use.
 */
package io.telmerix.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.Lazy
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreference(
    private val preferences: Lazy<SharedPreferences>,
    private val name: String,
    private val defaultValue: String?
) : ReadWriteProperty<Any, String?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String? =
        preferences.value.getString(name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // Passing null to putString removes the key, so later reads fall back to defaultValue.
        preferences.value.edit { putString(name, value) }
    }
}
