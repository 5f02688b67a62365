/*
 * Robolectric tests of the compose screen. The first test taps the compose item on the main
 * screen's bottom bar and checks that ComposeActivity is started for a result. It then starts that
 * activity from the same intent and adds a symbol before and an emoticon after the prefilled app
 * name. Confirming with OK sends the text back to the main screen's preview and first font row,
 * and leaving with Back cancels with no result. The second test checks that the symbol grid is
 * filled again after the activity is recreated.
 */
package io.telmerix

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import io.telmerix.data.Constants
import io.telmerix.ui.compose.ComposeActivity
import io.telmerix.ui.main.FontFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 5: the compose screen, from the bottom bar and back to the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ComposeTest {

    /**
     * AppRule closes the activities started here once each test ends and restores AppCompat's
     * night mode.
     */
    @get:Rule
    val rule = AppRule()

    /**
     * Returns the tab titles in tab order; getTabAt is non-null for every index below tabCount.
     */
    private fun TabLayout.titles() = (0 until tabCount).map { getTabAt(it)!!.text.toString() }

    @Test
    fun composesWithSymbolsAndEmoticonsAndReturnsTheText() {
        val main = launchMain().get()
        val name = main.getString(R.string.app_name)
        main.tapMenu(R.id.bar, R.id.action_compose)
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(ComposeActivity::class.java.name, request.intent.component!!.className)

        // Robolectric only records the request, so the test starts the activity itself with the
        // recorded intent.
        val compose = start(ComposeActivity::class.java, request.intent).get()
        val edit = compose.findViewById<EditText>(R.id.edText)
        assertEquals(name, edit.text.toString())
        val tabs = compose.findViewById<TabLayout>(R.id.tab)
        assertEquals(listOf("Keyboard", "Symbols", "Emoticons"), tabs.titles())
        val keyboard = shadowOf(compose.getSystemService(InputMethodManager::class.java))
        val res = compose.resources
        /** Selects [tab], then [category] in its panel, and taps the first item of the grid. */
        fun pick(tab: Int, titles: Int, category: Int, items: Int): String {
            tabs.getTabAt(tab)!!.select()
            idle()
            // The Symbols and Emoticons panels hide the soft keyboard; selecting the Keyboard tab
            // shows it again at the end.
            assertFalse(keyboard.isSoftInputVisible)
            val panel = compose.supportFragmentManager.findFragmentById(R.id.flKeyboard)!!.requireView()
            val categories = panel.findViewById<TabLayout>(R.id.tabSymbol)
            assertEquals(res.getStringArray(titles).toList(), categories.titles())
            categories.getTabAt(category)!!.select()
            idle()
            val grid = panel.findViewById<RecyclerView>(R.id.rvList)
            val shown = res.getStringArray(items)
            assertEquals(shown.size, grid.adapter!!.itemCount)
            // The tapped item is inserted at the edit box's cursor, which is why the caller sets
            // the selection before each pick.
            grid.findViewHolderForAdapterPosition(0)!!.itemView.tap()
            return shown[0]
        }

        edit.setSelection(0)
        // Tab 1 is Symbols and category 2 is its arrows; with the cursor at 0 the text becomes
        // arrow + name.
        val arrow = pick(1, R.array.symbols_title, 2, R.array.symbols_arrows)
        assertEquals(arrow + name, edit.text.toString())
        edit.setSelection(edit.length())
        val emoticon = pick(2, R.array.emoticon_title, 1, R.array.emoticons_happy)
        val composed = arrow + name + emoticon
        assertEquals(composed, edit.text.toString())
        tabs.getTabAt(0)!!.select()
        assertTrue(keyboard.isSoftInputVisible)

        compose.tapMenu(R.id.toolbar, R.id.action_ok)
        assertTrue(compose.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(compose).resultCode)
        // The shadow does not deliver results itself; receiveResult passes the compose screen's
        // result intent to the main activity.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(compose).resultIntent)
        idle()
        assertEquals(composed, main.window.decorView.text(R.id.tvText))
        // The first font row restyles the composed text with the first font.
        assertEquals(Constants.allTextStyles[0].getText(composed), main.rows(FontFragment::class.java)[0].text(R.id.tvFont))

        // A second start from the same intent, left with Back, must finish as cancelled and carry
        // no result intent.
        val again = start(ComposeActivity::class.java, request.intent).get()
        again.onBackPressed()
        assertTrue(again.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).resultCode)
        assertNull(shadowOf(again).resultIntent)
    }

    @Test
    fun symbolGridIsFilledAgainWhenTheScreenIsRecreated() {
        val compose = start(ComposeActivity::class.java, Intent(app, ComposeActivity::class.java))
        compose.get().findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        idle()
        // The panel and grid are looked up again after recreation because the old views are gone.
        // The grid must hold the general symbols, which are shown when no category has been
        // chosen.
        compose.recreate()
        idle()
        val panel = compose.get().supportFragmentManager.findFragmentById(R.id.flKeyboard)!!.requireView()
        val grid = panel.findViewById<RecyclerView>(R.id.rvList)
        assertEquals(app.resources.getStringArray(R.array.symbols_general).size, grid.adapter!!.itemCount)
        assertNotNull(grid.findViewHolderForAdapterPosition(0))
    }
}
