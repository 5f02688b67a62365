package io.telmerix

import android.os.Bundle
import android.view.View
import com.google.firebase.FirebaseApp
import com.google.android.gms.measurement.api.AppMeasurementSdk
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** Job 12: use reaches analytics; warnings and errors reach crash reporting. */
@RunWith(RobolectricTestRunner::class)
class ReportingTest {

    @get:Rule
    val rule = AppRule()

    /** Waits up to ten seconds for the SDKs' worker threads to make [done] true. */
    private fun await(done: () -> Boolean): Boolean {
        repeat(100) {
            if (done()) return true
            Thread.sleep(100)
            idle()
        }
        return done()
    }

    @Test
    fun actionsReachAnalyticsAndOnlyWarningsAndErrorsReachCrashReporting() {
        val main = launchMain().get()

        Timber.v("v-report")
        Timber.d("d-report")
        Timber.i("i-report")
        Timber.w("w-report")
        Timber.e("e-report")
        Timber.e(IllegalStateException("thrown-report"))
        // Crashlytics keeps the session's log and its non-fatal events under the files dir of the
        // process's Firebase app.
        val sessions = File(FirebaseApp.getInstance().applicationContext.filesDir, ".com.google.firebase.crashlytics.files.v2:io.telmerix/open-sessions")
        // A ".tmp" file may be renamed between the listing and its reading: it then reads as empty.
        val read = { prefix: String -> sessions.walk().filter { it.isFile && it.name.startsWith(prefix) }.joinToString { String(runCatching { it.readBytes() }.getOrDefault(ByteArray(0)), Charsets.ISO_8859_1) } }
        assertTrue("no error in Crashlytics' log and events", await { "e-report" in read("userlog") && "thrown-report" in read("event") })
        val log = read("userlog")
        assertTrue("no warning in Crashlytics' log", "w-report" in log)
        assertFalse("verbose, debug or info in Crashlytics' log", listOf("v-report", "d-report", "i-report").any { it in log })

        // The measurement SDK tells its listeners of each event that it logs.
        val events = CopyOnWriteArrayList<String>()
        val measurement = AppMeasurementSdk.getInstance(app)
        val listener = object : AppMeasurementSdk.OnEventListener {
            override fun onEvent(origin: String, name: String, params: Bundle, time: Long) {
                events += "$origin $name ${params.getString("Action")}"
            }
        }
        measurement.registerOnMeasurementEventListener(listener)
        try {
            main.findViewById<View>(R.id.fab).tap()
            val reached = await { "app user_action Click: Copy" in events }
            assertTrue("events logged: $events", reached)
        } finally {
            measurement.unregisterOnMeasurementEventListener(listener)
        }
    }
}
