package io.telmerix

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import io.telmerix.ui.main.MainActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/* How the tests start the app and act on it as Android and the user would. */

val app: Application get() = RuntimeEnvironment.getApplication()

/** Runs what the main thread has queued: posted values, billing answers, layout frames. */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

private val started = mutableListOf<ActivityController<*>>()

/**
 * Keeps each test's activities and AppCompat's static night mode to that test. AppCompat recreates
 * every open activity when the night mode changes; an activity that an earlier test left open
 * would then set its own test's theme again, and the two would recreate each other without end.
 */
class AppRule : ExternalResource() {
    private val nightMode = AppCompatDelegate.getDefaultNightMode()

    override fun before() {
        ReflectionHelpers.getStaticField<MutableCollection<*>>(AppCompatDelegate::class.java, "sActivityDelegates").clear()
    }

    override fun after() {
        started.asReversed().forEach { it.close() }
        started.clear()
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }
}

/** Starts [cls] from [intent] in the app that Robolectric created from the manifest. */
fun <T : Activity> start(cls: Class<T>, intent: Intent): ActivityController<T> {
    // Android grants the manifest's normal permissions at install; Robolectric grants none.
    val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
    shadowOf(app).grantPermissions(*info.requestedPermissions)
    FirebaseApp.initializeApp(app) // FirebaseInitProvider's part
    val controller = Robolectric.buildActivity(cls, intent).also { started += it }
    return controller.setup().also { idle() }
}

/** The launcher's start: its intent names MainActivity. */
fun launchMain(): ActivityController<MainActivity> =
    start(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

/** A tap on [item] of the tool bar [bar], as it reaches the app from the bar's menu view. */
fun Activity.tapMenu(bar: Int, item: Int) {
    findViewById<Toolbar>(bar).menu.performIdentifierAction(item, 0)
    idle()
}

fun View.tap() {
    performClick()
    idle()
}

/** The rows of a list tab that show an item (an ad slot has no mask), in list order. */
fun FragmentActivity.rows(tab: Class<out Fragment>): List<View> {
    val fragment = supportFragmentManager.fragments.first { tab.isInstance(it) }
    val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvList)
    return (0 until list.adapter!!.itemCount)
        .mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
        .filter { it.findViewById<View>(R.id.mask) != null }
}

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The texts shown in [view]'s tree, in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
