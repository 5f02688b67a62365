/*
 * Robolectric tests of MainActivity's Settings tab. settings selects that tab and returns the
 * SettingFragment's view. themeDialog opens the theme chooser from it and reads back its items and
 * checked position. One test picks Dark and checks that it is saved, set as AppCompat's default
 * night mode, and shown and checked after the activity is recreated. The other checks the version
 * text and that each guide row opens its activity, whose single text lists numbered steps.
 */
package io.telmerix

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.tabs.TabLayout
import io.telmerix.ui.guide.GuideActivity
import io.telmerix.ui.guide.HowUseActivity
import io.telmerix.ui.main.MainActivity
import io.telmerix.ui.main.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 9 and 10: the Settings tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val rule = AppRule()

    private fun MainActivity.settings(): View {
        // Tab index 2 is Settings; idle lets the fragment be created before it is searched for.
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        idle()
        return supportFragmentManager.fragments.first { it is SettingFragment }.requireView()
    }

    /** Opens the theme dialog and returns it with its items and the checked one. */
    private fun MainActivity.themeDialog(): Triple<AlertDialog, List<String>, Int> {
        settings().findViewById<View>(R.id.stTheme).tap()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        assertEquals("Theme", texts(dialog.window!!.decorView).first())
        // checkedItemPosition is the index of the stored theme among the items.
        return Triple(dialog, (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }, list.checkedItemPosition)
    }

    @Test
    fun chosenThemeIsStoredAppliedAndShown() {
        // The controller is kept so that later get() calls reach whichever activity is current.
        val controller = launchMain()
        assertEquals("Light", controller.get().settings().text(R.id.tvTheme))
        val (dialog, themes, checked) = controller.get().themeDialog()
        assertEquals(listOf("Light", "Dark", "System default"), themes)
        assertEquals(0, checked)

        // Clicking child 1 with id 1 picks Dark, which must close the dialog, store "dark" and
        // switch the night mode.
        dialog.listView.performItemClick(dialog.listView.getChildAt(1), 1, 1)
        idle()

        assertFalse(dialog.isShowing)
        assertEquals("dark", app.getSharedPreferences("sharefile", Context.MODE_PRIVATE).getString("pref_dark_mode", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val main = controller.get() // AppCompat recreates the activity for the new night mode
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals("Dark", main.settings().text(R.id.tvTheme))
        assertEquals(1, main.themeDialog().third)
    }

    @Test
    fun guidesShowTheirStepsAndSettingsShowsTheVersion() {
        val main = launchMain().get()
        val settings = main.settings()
        assertEquals("version 1.23062020", settings.text(R.id.tvVersion))

        // Each triple is a settings row, the activity it must open and the start of that
        // activity's first step.
        for ((row, screen, first) in listOf(
            Triple(R.id.stHowUse, HowUseActivity::class.java, "1. Tap the Compose button"),
            Triple(R.id.stSelection, GuideActivity::class.java, "1. In any app, select the text")
        )) {
            settings.findViewById<View>(row).tap()
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, opened.component!!.className)
            val steps = texts(start(screen, opened).get().window.decorView).single()
            // The text must begin with step 1 and hold a blank line before step 2, so the steps
            // are separated by empty lines.
            assertTrue(steps, steps.startsWith(first) && "\n\n2. " in steps)
        }
    }
}
