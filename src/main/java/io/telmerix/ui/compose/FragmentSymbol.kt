/*
 * Shows a grid panel of symbols or emoticons that can be inserted into the host's text. The
 * factory methods pick the mode by which boolean key they put in the arguments. `onViewCreated`
 * adds one category tab per title string. `initList` loads the selected category's strings into a
 * `SymbolAdapter` and sets a grid column count. The adapter reports picks to the host through the
 * `SymbolCallback` captured in `onAttach`.
 */
package io.telmerix.ui.compose

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import dagger.android.support.DaggerFragment
import io.telmerix.R
import io.telmerix.data.analytics.Analytics
import kotlinx.android.synthetic.main.fragment_symbol.*
import timber.log.Timber
import javax.inject.Inject

class FragmentSymbol : DaggerFragment() {

    companion object {
        /**
         * Only the presence of these keys is checked later, never the stored boolean.
         */
        private const val ARG_EMOTION = "arg_emotion"
        private const val ARG_SYMBOL = "arg_symbol"

        fun initSymbol(): FragmentSymbol {
            val fragmentSymbol = FragmentSymbol()
            val bundle = Bundle()
            bundle.putBoolean(ARG_SYMBOL, true)
            fragmentSymbol.arguments = bundle
            return fragmentSymbol
        }

        fun initEmotion(): FragmentSymbol {
            val fragmentSymbol = FragmentSymbol()
            val bundle = Bundle()
            bundle.putBoolean(ARG_EMOTION, true)
            fragmentSymbol.arguments = bundle
            return fragmentSymbol
        }
    }

    @Inject
    lateinit var analytics: Analytics

    /**
     * Stays null when the host is not a `SymbolCallback`, and that null is what the adapter
     * receives.
     */
    private var callback: SymbolCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SymbolCallback) {
            callback = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_symbol, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments, or arguments without `ARG_EMOTION`, mean symbol mode.
        val isEmotion = arguments?.containsKey(ARG_EMOTION) ?: false
        val arraySymbol = if (isEmotion) {
            resources.getStringArray(R.array.emoticon_title)
        } else {
            resources.getStringArray(R.array.symbols_title)
        }
        // One tab per title, in array order, so a tab's index matches the `when` branches in
        // `initList`.
        for (symbol: String in arraySymbol) {
            tabSymbol.addTab(tabSymbol.newTab().setText(symbol))
        }

        val symbolAdapter = SymbolAdapter(callback)
        rvList.adapter = symbolAdapter

        tabSymbol.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                Timber.d("onTabReselected ${tab?.position}")
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                Timber.d("onTabUnselected ${tab?.position}")
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                Timber.d("onTabSelected ${tab?.position}")
                val position = tab?.position
                initList(isEmotion, position, symbolAdapter, arraySymbol.size)
                if (position != null) {
                    // Logs the chosen category's title. The index is in range because every tab
                    // was created from `arraySymbol`.
                    analytics.logAction("Compose", arraySymbol[position])
                }
            }
        })

        // TabLayout selects the first tab it adds, before this listener exists. So select() on it
        // counts as a reselect, and the list has to be filled here directly, also when the view is
        // rebuilt from saved state, as its new tabs start on the first one again.
        if (savedInstanceState == null) {
            tabSymbol.getTabAt(0)?.select()
        }
        initList(isEmotion, 0, symbolAdapter, arraySymbol.size)
    }

    /**
     * Rebuilds the grid for one category. It takes content from `positionTab` but takes the column
     * count from the tab bar's current selection.
     */
    private fun initList(isEmotion: Boolean, positionTab: Int?, symbolAdapter: SymbolAdapter, tabSize: Int) {
        // Column count depends on the currently selected tab
        val spanCount = if (isEmotion) {
            // In emoticon mode, tab 0 gets 3 columns and every other tab gets 2.
            if (tabSymbol.selectedTabPosition != 0) {
                2
            } else {
                3
            }
        } else {
            // In symbol mode with seven titles, tab 0 gets 4 columns, tabs 1 to 5 get 6, and the
            // last tab, 6, gets 3.
            if (tabSymbol.selectedTabPosition != tabSize - 1) {
                if (tabSymbol.selectedTabPosition == 0) 4 else 6
            } else {
                3
            }
        }
        // A new `GridLayoutManager` replaces the previous one on every call.
        rvList.layoutManager = GridLayoutManager(context, spanCount)
        if (isEmotion) {
            // A null position, or one past the mapped categories, gives an empty array and so an
            // empty grid.
            val emotions: Array<String> = when (positionTab) {
                0 -> resources.getStringArray(R.array.emoticons_basic)
                1 -> resources.getStringArray(R.array.emoticons_happy)
                2 -> resources.getStringArray(R.array.emoticons_hugging)
                3 -> resources.getStringArray(R.array.emoticons_surprise)
                4 -> resources.getStringArray(R.array.emoticons_dance)
                5 -> resources.getStringArray(R.array.emoticons_shruggie)
                6 -> resources.getStringArray(R.array.emoticons_sad)
                7 -> resources.getStringArray(R.array.emoticons_angry)
                8 -> resources.getStringArray(R.array.emoticons_nervous)
                9 -> resources.getStringArray(R.array.emoticons_others)
                else -> emptyArray()
            }
            symbolAdapter.setSymbols(emotions)
        } else {
            val symbols: Array<String> = when (positionTab) {
                0 -> resources.getStringArray(R.array.symbols_general)
                1 -> resources.getStringArray(R.array.symbols_animals)
                2 -> resources.getStringArray(R.array.symbols_arrows)
                3 -> resources.getStringArray(R.array.symbols_stars)
                4 -> resources.getStringArray(R.array.symbols_brackets)
                5 -> resources.getStringArray(R.array.symbols_shapes)
                6 -> resources.getStringArray(R.array.symbols_combine)
                else -> emptyArray()
            }
            symbolAdapter.setSymbols(symbols)
        }
    }
}
