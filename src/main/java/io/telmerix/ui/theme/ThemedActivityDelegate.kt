package io.telmerix.ui.theme

import androidx.lifecycle.LiveData

import io.telmerix.data.model.Theme

interface ThemedActivityDelegate {
    /**
     * One-off read; theme gives the observable stream.
     */
    val currentTheme: Theme

    val theme: LiveData<Theme>
}
