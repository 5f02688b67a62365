/*
 * ViewModel that exposes the theme delegate's members, such as currentTheme, by Kotlin delegation.
 */
package io.telmerix.ui.guide

import androidx.lifecycle.ViewModel
import io.telmerix.ui.theme.ThemedActivityDelegate
import javax.inject.Inject

class TextSelectionGuideViewModel @Inject constructor(
    themedActivityDelegate: ThemedActivityDelegate
) : ViewModel(), ThemedActivityDelegate by themedActivityDelegate
