/*
 * View model for the compose screen. It delegates theming to `ThemedActivityDelegate` and reads
 * `removedAds` from `PreferenceStorage` once, when the view model is built.
 */
package io.telmerix.ui.compose

import androidx.lifecycle.ViewModel
import io.telmerix.data.prefs.PreferenceStorage
import io.telmerix.ui.theme.ThemedActivityDelegate
import javax.inject.Inject

class ComposeViewModel @Inject constructor(
        private val preferenceStorage: PreferenceStorage,
        themedActivityDelegate: ThemedActivityDelegate
) : ViewModel(),
        ThemedActivityDelegate by themedActivityDelegate {

    val removedAds = preferenceStorage.removedAds

}
