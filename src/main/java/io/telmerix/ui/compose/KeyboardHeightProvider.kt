package io.telmerix.ui.compose

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Measures the soft keyboard's height from the window's visible frame while resumed, and tells
 * the listeners whenever it changes.
 */
class KeyboardHeightProvider(private val activity: Activity) :
    ViewTreeObserver.OnGlobalLayoutListener {

    interface KeyboardListener {
        fun onHeightChanged(height: Int)
    }

    private val listeners = mutableListOf<KeyboardListener>()
    private val rect = Rect()

    // The smallest gap seen between the root's bottom and the visible frame's bottom, taken as the
    // gap without a keyboard (the navigation bar), so it is not counted as keyboard.
    private var baseline = Int.MAX_VALUE
    private var lastHeight = -1

    fun addKeyboardListener(listener: KeyboardListener) {
        listeners.add(listener)
    }

    fun onResume() {
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun onPause() {
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val root = activity.window.decorView
        root.getWindowVisibleDisplayFrame(rect)
        val gap = root.height - rect.bottom
        if (gap < baseline) {
            baseline = gap
        }
        val height = gap - baseline
        if (height != lastHeight) {
            lastHeight = height
            listeners.forEach { it.onHeightChanged(height) }
        }
    }
}
