/*
 * Small helpers shared by the screens. They map a Theme to AppCompat's default night mode, swap
 * fragments, show or hide the soft keyboard, and open share or store links built from the package
 * name. They also cover toasts and colour lookup, plus two LiveData helpers: one skips equal
 * values, the other maps values.
 */
package io.telmerix.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import io.telmerix.data.model.Theme

/**
 * Q is API level 29.
 */
fun isAtLeastQ() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

/**
 * Sets the app's night mode for the theme; AppCompat recreates started activities when it changes.
 */
fun updateForTheme(activity: AppCompatActivity, theme: Theme) {
    // The when is exhaustive, so a new Theme value will not compile until it is mapped here.
    val mode = when (theme) {
        Theme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
        Theme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
        Theme.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        Theme.BATTERY_SAVER -> AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
    }
    // The activity argument is not used; the mode applies app-wide.
    AppCompatDelegate.setDefaultNightMode(mode)
}

fun AppCompatActivity.replaceFragment(containerId: Int, fragment: Fragment) {
    // commit() runs the transaction later, not immediately, and throws an IllegalStateException if
    // called after the activity has saved its state.
    supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
}

fun View.showKeyboard(activity: Activity) {
    // Focus is taken first, since showSoftInput only takes effect for the focused view.
    requestFocus()
    activity.getSystemService(InputMethodManager::class.java)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard(activity: Activity) {
    // Only the window token is needed, so this works whichever view in the window holds focus.
    activity.getSystemService(InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Store page URL for this build's own package name.
 */
private fun Activity.storeLink() = "https://play.google.com/store/apps/details?id=$packageName"

fun Activity.shareApp() {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, storeLink())
    // A null title leaves the chooser with its default title.
    startActivity(Intent.createChooser(intent, null))
}

fun Activity.rateApp() {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink())))
}

fun shortToast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

fun Context.takeColor(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

/**
 * The comparison uses ==. When the new value equals the current one, nothing is set and observers
 * are not notified again.
 */
fun <T> MutableLiveData<T>.setValueIfNew(newValue: T) {
    if (value != newValue) value = newValue
}

/**
 * Wraps Transformations.map, which calls transform on the main thread for each value the source
 * emits.
 */
fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> = Transformations.map(this) { transform(it) }
