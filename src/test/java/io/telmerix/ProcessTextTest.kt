/*
 * Robolectric test of the text-processing entry point. A PROCESS_TEXT intent for plain text must
 * resolve to ProcessTextActivity alone, which lists the selection in every font. Tapping a row
 * returns that styling as the result and finishes the activity. With the read-only flag set, the
 * activity finishes at once and opens MainActivity, whose preview shows the selection unchanged.
 */
package io.telmerix

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.telmerix.data.Constants
import io.telmerix.ui.main.MainActivity
import io.telmerix.ui.processText.ProcessTextActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 11: text that another app selected, styled and handed back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ProcessTextTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun stylesSelectedTextOrOpensReadOnlyTextInMainScreen() {
        val selected = "Hello 42"
        val fonts = Constants.allTextStyles
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, selected)
        // single() fails unless the manifest offers exactly one handler; its package and class
        // then make the intent explicit.
        val target = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        assertEquals(ProcessTextActivity::class.java.name, target.name)
        intent.setClassName(target.packageName, target.name)

        val screen = start(ProcessTextActivity::class.java, intent).get()
        val list = screen.findViewById<RecyclerView>(R.id.rvList)
        // Each row is itself a TextView; the tall h1200dp screen lets every row be laid out, so no
        // view holder is missing.
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView as TextView }
        assertEquals(fonts.map { it.getText(selected) }, rows.map { it.text.toString() })
        rows[3].tap()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(fonts[3].getText(selected), shadowOf(screen).resultIntent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT).toString())

        // A copy of the intent plus the read-only flag: a read-only selection cannot be replaced,
        // so it goes to the main screen instead.
        val readOnly = start(ProcessTextActivity::class.java, Intent(intent).putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, true)).get()
        assertTrue(readOnly.isFinishing)
        val opened = shadowOf(readOnly).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        val main = start(MainActivity::class.java, opened).get()
        assertEquals(selected, main.window.decorView.text(R.id.tvText))
    }
}
