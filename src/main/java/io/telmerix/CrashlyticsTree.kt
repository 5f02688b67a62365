/*
 * Forwards Timber logs above info priority to Crashlytics, saving priority, message and any
 * non-empty tag as custom keys, then logging the message or recording the throwable.
 */
package io.telmerix

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    companion object {
        private const val CRASHLYTICS_KEY_PRIORITY = "priority"
        private const val CRASHLYTICS_KEY_TAG = "tag"
        private const val CRASHLYTICS_KEY_MESSAGE = "message"
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Verbose, debug and info are dropped, so WARN, ERROR and ASSERT get through.
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return
        }
        FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority)
        FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_KEY_MESSAGE, message)
        if (!tag.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_KEY_TAG, tag)
        }
        // When a throwable is given, the message is not sent as a log line and survives only in
        // the message key.
        if (t == null) {
            FirebaseCrashlytics.getInstance().log(message)
        } else {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}
