/*
 * Exposes the app theme to screens by delegating both properties to ThemedActivityDelegate.
 */
package io.telmerix.ui.theme

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class ThemeViewModel @Inject constructor(
    themedActivityDelegate: ThemedActivityDelegate
) : ViewModel(), ThemedActivityDelegate by themedActivityDelegate
