/*
 * Passes style selections from the list to observers as single-use events, and exposes theme state
 * through the injected delegate.
 */
package io.telmerix.ui.processText

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import io.shared.result.Event
import io.telmerix.data.model.TextStyle
import io.telmerix.ui.theme.ThemedActivityDelegate

import javax.inject.Inject

class ProcessTextViewModel @Inject constructor(
    themedActivityDelegate: ThemedActivityDelegate
) : ViewModel(), ThemedActivityDelegate by themedActivityDelegate {

    private val _eventSelectTextStyle = MediatorLiveData<Event<TextStyle>>()
    val eventSelectTextStyle: LiveData<Event<TextStyle>>
        get() = _eventSelectTextStyle

    fun select(style: TextStyle) {
        // postValue works from any thread; values posted before the main thread delivers them
        // collapse into the last one.
        _eventSelectTextStyle.postValue(Event(style))
    }
}
