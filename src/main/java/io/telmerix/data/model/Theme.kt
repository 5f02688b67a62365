package io.telmerix.data.model

/**
 * The app's theme choices; storageKey is what PreferenceStorage keeps.
 */
enum class Theme(val storageKey: String) {
    LIGHT("light"),
    DARK("dark"),
    SYSTEM("system"),
    BATTERY_SAVER("battery_saver")
}
