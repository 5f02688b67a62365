/*
 * Robolectric tests of the main screen, each launching MainActivity with launchMain and acting as
 * a user would. The helpers read the preview, the stored preferences and the rows of the Fonts and
 * Decorations lists. A row counts as highlighted when its background is a ColorDrawable in
 * colorPrimary. The tests cover the opening layout and the saved dark theme, choosing and clearing
 * a font, and stacking decorations in tap order. They also cover copying the preview, resetting,
 * the share and rate links, and the remove-ads purchase, including restoring it from the store
 * once preferences are cleared.
 */
package io.telmerix

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClient
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.tabs.TabLayout
import io.telmerix.data.Constants
import io.telmerix.ui.main.DecorationFragment
import io.telmerix.ui.main.FontFragment
import io.telmerix.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 1-4 and 6-8: the main screen, its lists, its copy button and its bottom bar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // tall enough that each list lays out all its rows
class MainScreenTest {

    @get:Rule
    val rule = AppRule()
    /**
     * Each test sets this before the helpers run. The helpers below read it through getters, so a
     * relaunch within a test is picked up.
     */
    private lateinit var main: MainActivity
    private val name get() = main.getString(R.string.app_name)
    private val preview get() = main.window.decorView.text(R.id.tvText)
    /**
     * This is the file the tests write the theme to before launch and read the ad flag from
     * afterwards.
     */
    private val prefs get() = app.getSharedPreferences("sharefile", Context.MODE_PRIVATE)
    private val fonts = Constants.allTextStyles
    private val decorations = Constants.decorations

    /**
     * The tests call these again after each tap instead of reusing an older list, so every check
     * reads the rows as they are bound now.
     */
    private fun fontRows() = main.rows(FontFragment::class.java)
    private fun decorationRows() = main.rows(DecorationFragment::class.java)
    /**
     * Rows are tapped through their mask view; rows without one are ad slots, which rows leaves
     * out.
     */
    private fun View.tapRow() = findViewById<View>(R.id.mask).tap()
    private fun highlighted(row: View) =
        (row.background as ColorDrawable).color == ContextCompat.getColor(row.context, R.color.colorPrimary)

    /**
     * The latest dialog's texts in layout order, so take(2) gives its title and message.
     */
    private fun dialogTexts(): List<String> = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun opensWithPreviewTabsBarAndSavedTheme() {
        // commit writes synchronously, so the dark setting is stored before the activity starts.
        prefs.edit().putString("pref_dark_mode", "dark").commit()
        main = launchMain().get()

        assertEquals(name, preview)
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Fonts", "Decorations", "Settings"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val menu = main.findViewById<BottomAppBar>(R.id.bar).menu
        // Only visible items are compared, in menu order; remove ads is listed because no purchase
        // is stored yet.
        assertEquals(
            listOf(R.id.action_compose, R.id.action_reset, R.id.action_share, R.id.action_rate, R.id.action_remove_ads),
            (0 until menu.size()).filter { menu.getItem(it).isVisible }.map { menu.getItem(it).itemId })
        assertTrue(main.findViewById<View>(R.id.fab).isShown)
        // The saved "dark" value must reach the resources' night flag during startup.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun fontRowsPreviewAndTapsSelectMoveAndClear() {
        main = launchMain().get()
        val rows = fontRows()
        assertEquals(fonts.size, rows.size)
        rows.forEachIndexed { i, row ->
            assertEquals("$i", row.text(R.id.tvNumber))
            assertEquals(fonts[i].getText(name), row.text(R.id.tvFont))
        }
        val last = fonts.size - 1 // always after the ad slot

        // Tapping a font sets the preview to that font's rendering of the name and highlights that
        // row.
        rows[last].tapRow()
        assertEquals(fonts[last].getText(name), preview)
        assertTrue(highlighted(fontRows()[last]))

        // Choosing another font moves the highlight, so only row 0 stays highlighted.
        fontRows()[0].tapRow()
        assertEquals(fonts[0].getText(name), preview)
        assertEquals(listOf(0), fontRows().indices.filter { highlighted(fontRows()[it]) })

        // Tapping the chosen font again clears it: the preview returns to the plain name and no
        // row is highlighted.
        fontRows()[0].tapRow()
        assertEquals(name, preview)
        assertTrue(fontRows().none(::highlighted))
    }

    @Test
    fun decorationsApplyInChosenOrderAfterFont() {
        main = launchMain().get()
        val rows = decorationRows()
        assertEquals(decorations.size, rows.size)
        rows.forEachIndexed { i, row ->
            assertEquals("$i", row.text(R.id.tvNumber))
            assertEquals(decorations[i].parser(name), row.text(R.id.tvDecoration))
        }
        // Font 2 is chosen first so the decorations wrap styled text, not the plain name.
        val styled = fonts[2].getText(name)

        fontRows()[2].tapRow()
        decorationRows()[3].tapRow()
        // Decorations apply in tap order with the later one outermost: tapping 3 then 0 gives
        // decorations[0](decorations[3](styled)). The highlights are still listed by row index.
        decorationRows()[0].tapRow()
        assertEquals(decorations[0].parser(decorations[3].parser(styled)), preview)
        assertEquals(listOf(0, 3), decorationRows().indices.filter { highlighted(decorationRows()[it]) })

        // Tapping decoration 3 again removes only that one, leaving decorations[0](styled).
        decorationRows()[3].tapRow()
        assertEquals(decorations[0].parser(styled), preview)
        assertEquals(listOf(0), decorationRows().indices.filter { highlighted(decorationRows()[it]) })
    }

    @Test
    fun copyPutsPreviewOnClipboardWithToast() {
        main = launchMain().get()
        fontRows()[1].tapRow()

        // The fab copies the current preview, here font 1 applied to the name.
        main.findViewById<View>(R.id.fab).tap()

        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(fonts[1].getText(name), clip.getItemAt(0).text.toString())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun resetClearsFontDecorationsAndHighlights() {
        main = launchMain().get()
        fontRows()[1].tapRow()
        decorationRows()[2].tapRow()
        // Checks that the taps changed the preview, so the reset below has something to undo.
        assertFalse(name == preview)

        main.tapMenu(R.id.bar, R.id.action_reset)

        assertEquals(name, preview)
        assertTrue(fontRows().none(::highlighted))
        assertTrue(decorationRows().none(::highlighted))
    }

    @Test
    fun shareAndRateOpenTheStoreLink() {
        main = launchMain().get()
        // Share sends this link as text and rate opens it as a URI.
        val link = "https://play.google.com/store/apps/details?id=io.telmerix"

        main.tapMenu(R.id.bar, R.id.action_share)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual SEND intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT))

        main.tapMenu(R.id.bar, R.id.action_rate)
        val rate = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse(link), rate.data)
    }

    @Test
    fun removeAdsFailsUnpaidSucceedsPaidAndComesBackFromHistory() {
        main = launchMain().get()
        // A lambda, so it reads whichever main is current after the relaunch below.
        val removeAds = { main.findViewById<BottomAppBar>(R.id.bar).menu.findItem(R.id.action_remove_ads) }
        // Progress dialogs are found by their only text; comparing counts lets buy check that each
        // attempt adds exactly one.
        val connecting = { ShadowDialog.getShownDialogs().filter { texts(it.window!!.decorView) == listOf("Connecting…") } }
        // One purchase attempt: the confirm dialog, its positive button, and a progress dialog.
        // That progress dialog must already be closed once the looper has idled, so the billing
        // answer has arrived.
        val buy = {
            main.tapMenu(R.id.bar, R.id.action_remove_ads)
            assertEquals(listOf("Remove ads", "Remove all ads with a one-time purchase?"), dialogTexts().take(2))
            val shown = connecting().size
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()
            assertEquals(shown + 1, connecting().size)
            assertFalse(connecting().last().isShowing)
        }

        // With the test billing switch off the purchase fails; nothing is stored and the menu item
        // stays.
        buy()
        assertEquals(listOf("Purchase failed", "The purchase could not be completed. Please try again later."), dialogTexts().take(2))
        assertFalse(prefs.getBoolean("pref_is_removed_ads", false))
        assertTrue(removeAds().isVisible)

        // The switch is turned off again in finally, so a failing assertion cannot leave later
        // tests paid.
        BillingClient.setPaidForTests(true)
        try {
            buy()
            assertEquals(listOf("Purchase complete", "Thank you for your purchase. Ads are now removed."), dialogTexts().take(2))
            assertTrue(prefs.getBoolean("pref_is_removed_ads", false))
            assertFalse(removeAds().isVisible)

            prefs.edit().clear().commit() // a new install: only the store remembers the purchase
            // After the relaunch the ad flag must be stored again and the item hidden, although
            // the preferences were empty.
            main = launchMain().get()
            assertTrue(prefs.getBoolean("pref_is_removed_ads", false))
            assertFalse(removeAds().isVisible)
        } finally {
            BillingClient.setPaidForTests(false)
        }
    }
}
