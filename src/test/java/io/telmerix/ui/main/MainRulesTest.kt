package io.telmerix.ui.main

import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.telmerix.R
import io.telmerix.data.prefs.PreferenceStorage
import io.telmerix.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The lists' ad slot and MainViewModel's selection, on the view model of a started MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MainRulesTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val vm = ViewModelProvider(activity, activity.viewModelFactory)[MainViewModel::class.java]
    private val text = vm.text.value!!

    /** Each row as "number text", the banner row as "ad", laid out in a RecyclerView. */
    private fun rows(adapter: RecyclerView.Adapter<*>, textId: Int): List<String> {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        list.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(100_000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 100_000)
        return (0 until adapter.itemCount).map { position ->
            val holder = list.findViewHolderForAdapterPosition(position)!!
            if (holder is BannerAdsViewHolder) "ad" else with(holder.itemView) {
                "${findViewById<TextView>(R.id.tvNumber).text} ${findViewById<TextView>(textId).text}"
            }
        }
    }

    private fun <T> numbered(items: List<T>, show: (T) -> String) =
        items.mapIndexed { i, item -> "$i ${show(item)}" }.toMutableList()

    @Test
    fun listsShowTheBannerAtTheAdSlotAndEveryItemAroundIt() {
        val fonts = FontAdapter(vm.allTextStyles, vm).apply { adsPosition = 3; hasAds = true }
        val decorations = DecorationAdapter(vm.allDecorations, vm).apply { adsPosition = 3; hasAds = true }

        assertEquals(numbered(vm.allTextStyles) { it.getText(text) }.apply { add(3, "ad") },
            rows(fonts, R.id.tvFont))
        assertEquals(numbered(vm.allDecorations) { it.parser(text) }.apply { add(3, "ad") },
            rows(decorations, R.id.tvDecoration))
    }

    @Test
    fun listsWithoutAdsShowOnlyTheItems() {
        val fonts = FontAdapter(vm.allTextStyles, vm).apply { adsPosition = 3; hasAds = false }
        val decorations = DecorationAdapter(vm.allDecorations, vm).apply { adsPosition = 3; hasAds = false }

        assertEquals(numbered(vm.allTextStyles) { it.getText(text) }, rows(fonts, R.id.tvFont))
        assertEquals(numbered(vm.allDecorations) { it.parser(text) }, rows(decorations, R.id.tvDecoration))
    }

    @Test
    fun decorationTogglesInAndOut() {
        val (a, b) = vm.allDecorations
        vm.decoration(a); idle()
        vm.decoration(b); idle()
        assertEquals(listOf(a, b), vm.decorations.value)
        vm.decoration(a); idle()
        assertEquals(listOf(b), vm.decorations.value)
    }

    @Test
    fun resetClearsTheSelectionAndTellsBothLists() {
        var resets = 0
        vm.eventResetTextStyle.observeForever(Observer { resets++ })
        vm.eventResetDecoration.observeForever(Observer { resets++ })
        vm.textStyle(vm.allTextStyles[1]); vm.stylePosition = 1
        vm.decoration(vm.allDecorations[1]); vm.decorationPositions.add(1)
        idle()

        vm.reset(); idle()

        assertNull(vm.textStyle.value)
        assertNull(vm.decorations.value)
        assertEquals(-1, vm.stylePosition)
        assertEquals(emptyList<Int>(), vm.decorationPositions)
        assertEquals(2, resets)
    }

    @Test
    fun removedAdsIsStoredAndAnnouncedOnce() {
        var announced = 0
        vm.eventRemovedAdsChanged.observeForever(Observer { announced++ })

        vm.updateRemoveAds(); idle()
        vm.updateRemoveAds(); idle()

        assertEquals(1, announced)
        assertTrue(vm.removedAds)
        assertTrue(PreferenceStorage(activity).removedAds)
    }
}
