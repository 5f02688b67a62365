/*
 * Backs a Boolean property with one SharedPreferences key and returns defaultValue when the key is
 * absent. The Lazy preferences are resolved on the first read or write.
 */
package io.telmerix.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.Lazy
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPreference(
    private val preferences: Lazy<SharedPreferences>,
    private val name: String,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        preferences.value.getBoolean(name, defaultValue)

    /**
     * The androidx edit helper commits with apply by default, so the disk write happens
     * asynchronously.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
        preferences.value.edit { putBoolean(name, value) }
}
