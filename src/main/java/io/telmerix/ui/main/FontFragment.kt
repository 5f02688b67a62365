/*
 * Shows the font list and ties it to the MainViewModel it shares with its activity. That view
 * model supplies the styles, the ad slot and whether ads were removed, all read once when the view
 * is created. It also holds the selection that the adapter writes. Two observers redraw every row:
 * one when the preview text changes, and one when a text-style reset event arrives.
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

class FontFragment : DaggerFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: MainViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so the same instance, with its stylePosition and text, is
        // returned to anything else that asks through that activity.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(MainViewModel::class.java)

        val fonts = viewModel.allTextStyles
        // Ad settings are applied before the adapter is attached, so the first item count already
        // includes or leaves out the ad row.
        val listAdapter = FontAdapter(fonts, viewModel).apply {
            adsPosition = viewModel.fontAdsPosition
            hasAds = !viewModel.removedAds
        }

        with(requireView().findViewById<RecyclerView>(R.id.rvList)) {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }

        // Each row previews this text, so all rows must be redrawn when it changes.
        viewModel.text.observe(viewLifecycleOwner, Observer {
            listAdapter.notifyDataSetChanged()
        })

        // A full rebind makes each row re-read stylePosition and restyle itself after the reset.
        viewModel.eventResetTextStyle.observe(viewLifecycleOwner, EventObserver {
            listAdapter.notifyDataSetChanged()
        })
    }
}
