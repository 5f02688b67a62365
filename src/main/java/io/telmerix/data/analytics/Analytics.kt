/*
 * Sends user settings and user actions to Firebase Analytics as events, each with one string
 * parameter joining the action and its value.
 */
package io.telmerix.data.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class Analytics(context: Context) {

    private val CATEGORY_SETTINGS = "user_setting"
    private val CATEGORY_ACTION = "user_action"

    private var firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun logSetting(action: String, value: String) {
        val bundle = Bundle()
        // For example, action "theme" with value "dark" is sent as "theme: dark" under the Setting
        // key.
        bundle.putString("Setting", "$action: $value")
        firebaseAnalytics.logEvent(CATEGORY_SETTINGS, bundle)
    }

    fun logAction(action: String, value: String) {
        val bundle = Bundle()
        bundle.putString("Action", "$action: $value")
        firebaseAnalytics.logEvent(CATEGORY_ACTION, bundle)
    }

}
