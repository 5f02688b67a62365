/*
 * Shows the decoration list through DecorationAdapter, configures its banner from the view model,
 * and redraws all rows when the text changes or a reset event arrives.
 */
package io.telmerix.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerFragment
import io.shared.result.EventObserver
import io.telmerix.R
import javax.inject.Inject

class DecorationFragment : DaggerFragment() {


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    private lateinit var viewModel: MainViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to the activity, so this fragment sees the same text and
        // selections as other users of that activity's view model.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
                MainViewModel::class.java)

        val allDecorations = viewModel.allDecorations

        val adapter = DecorationAdapter(allDecorations, viewModel)
        // These are set before the adapter is attached, because item count and view types already
        // depend on them.
        adapter.adsPosition = viewModel.decorationAdsPosition
        adapter.hasAds = !viewModel.removedAds

        requireView().findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // Every row previews the decoration applied to the text, so a text change rebinds all
        // rows.
        viewModel.text.observe(viewLifecycleOwner, Observer {
            adapter.notifyDataSetChanged()
        })

        // A reset redraws the rows so each one reapplies its style from decorationPositions.
        viewModel.eventResetDecoration.observe(viewLifecycleOwner, EventObserver {
            adapter.notifyDataSetChanged()
        })
    }
}
