/*
 * Holds the main screen's editing state: the current text, the chosen text style and a toggled
 * list of decorations. Each is exposed as read-only LiveData over a private mutable holder. Theme
 * members come from the injected delegate. reset clears the style and decorations, then posts
 * one-shot events so observers clear their own selections. updateRemoveAds stores the ad flag
 * once, then resets and signals the change. The view model also picks random ad slot indices
 * within the style and decoration lists.
 */
package io.telmerix.ui.main

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import io.shared.result.Event
import io.telmerix.R
import io.telmerix.data.Constants
import io.telmerix.data.analytics.Analytics
import io.telmerix.data.model.Decoration
import io.telmerix.data.model.TextStyle
import io.telmerix.data.prefs.PreferenceStorage
import io.telmerix.extension.setValueIfNew
import io.telmerix.ui.theme.ThemedActivityDelegate
import javax.inject.Inject
import kotlin.random.Random

class MainViewModel
@Inject
constructor(
    context: Context,
    private val preferenceStorage: PreferenceStorage,
    private val analytics: Analytics,
    themedActivityDelegate: ThemedActivityDelegate
) : ViewModel(), ThemedActivityDelegate by themedActivityDelegate {

    private val _text = MediatorLiveData<String>()
    val text: LiveData<String> = _text

    private val _decorations = MediatorLiveData<MutableList<Decoration>?>()
    val decorations: LiveData<MutableList<Decoration>?> = _decorations

    private val _textStyle = MediatorLiveData<TextStyle?>()
    val textStyle: LiveData<TextStyle?> = _textStyle

    var stylePosition = -1
    var decorationPositions = mutableListOf<Int>()

    private val _eventResetTextStyle = MediatorLiveData<Event<Unit>>()
    private val _eventResetDecoration = MediatorLiveData<Event<Unit>>()
    private val _eventRemovedAdsChanged = MediatorLiveData<Event<Unit>>()

    val allTextStyles = Constants.allTextStyles
    val allDecorations = Constants.decorations
    var removedAds = preferenceStorage.removedAds
    // A random index in [0, allTextStyles.size), so 10 styles give 0..9; nextInt throws if the
    // list is empty.
    var fontAdsPosition = Random.nextInt(0, allTextStyles.size)
    val decorationAdsPosition = Random.nextInt(0, allDecorations.size)

    init {
        _text.value = context.getString(R.string.app_name)
    }

    val eventResetTextStyle: LiveData<Event<Unit>> = _eventResetTextStyle
    val eventResetDecoration: LiveData<Event<Unit>> = _eventResetDecoration
    val eventRemovedAdsChanged: LiveData<Event<Unit>> = _eventRemovedAdsChanged

    fun changeText(value: String) {
        _text.setValueIfNew(value)
    }

    fun decoration(decor: Decoration) {
        // A null state starts a new list; a decoration already present is removed, otherwise
        // appended, so two calls with the same value restore the list.
        val current = _decorations.value ?: mutableListOf<Decoration>()
        if (!current.contains(decor)) {
            current.add(decor)
        } else {
            current.remove(decor)
        }
        // postValue hands the value to the main thread later, so this can run off the main thread,
        // but an immediate read may still see the old value.
        _decorations.postValue(current)
    }

    fun textStyle(style: TextStyle?) {
        _textStyle.postValue(style)
    }

    // Clears the held positions and posts null for style and decorations, then fires both events
    // so views drop their selected items.
    fun reset(){
        stylePosition = -1
        _textStyle.postValue(null)
        decorationPositions.clear()
        _decorations.postValue(null)
        _eventResetDecoration.postValue(Event(Unit))
        _eventResetTextStyle.postValue(Event(Unit))
    }

    fun updateRemoveAds() {
       // Once the stored flag is true, later calls do nothing and post no further event.
       if(!preferenceStorage.removedAds) {
           preferenceStorage.removedAds = true
           removedAds = true
           reset()
           _eventRemovedAdsChanged.postValue(Event(Unit))
       }
    }

    fun logAction(action: String, value: String){
        analytics.logAction(action, value)
    }

}
