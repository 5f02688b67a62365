package io.telmerix

import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/**
 * CrashlyticsTree's filter, seen in the files that Crashlytics keeps for its next report: "userlog"
 * (logged messages), "keys" (custom keys) and "event..." (recorded exceptions).
 */
@RunWith(RobolectricTestRunner::class)
class CrashlyticsTreeTest {

    @Before
    fun setUp() {
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app)
        Timber.uprootAll()
        Timber.plant(CrashlyticsTree())
    }

    @After
    fun tearDown() {
        Timber.uprootAll()
        FirebaseApp.clearInstancesForTest()
    }

    /** Waits for Crashlytics' background writer to put text in the file whose name starts with name. */
    private fun awaitFile(name: String, text: String): String {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            app.filesDir.walk().filter { it.isFile && it.name.startsWith(name) }
                .map { it.readText() }.firstOrNull { text in it }?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no $name file with $text" }
            Thread.sleep(20)
        }
    }

    @Test
    fun aThrowableIsRecordedAsAnExceptionNotLogged() {
        Timber.e(IllegalStateException("boom"), "failed")
        Timber.w("warning")
        awaitFile("event", "boom")
        assertFalse(awaitFile("userlog", "warning").contains("failed"))
    }

    // A tag key once set stays, so the keys written after a later message still show it.
    @Test
    fun theTagKeyIsSetOnlyForANonEmptyTag() {
        Timber.tag("").w("untagged")
        Timber.w("after")
        assertFalse(awaitFile("keys", "\"message\":\"after\"").contains("\"tag\""))
        Timber.tag("Billing").w("tagged")
        awaitFile("keys", "\"tag\":\"Billing\"")
    }
}
