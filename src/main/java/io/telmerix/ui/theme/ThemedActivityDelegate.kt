package io.telmerix.ui.theme

import androidx.lifecycle.LiveData

import io.telmerix.data.model.Theme

interface ThemedActivityDelegate {
    /**
     * One-off read; getTheme gives the observable stream.
     */
    fun getCurrentTheme(): Theme

    fun getTheme(): LiveData<Theme>
}
