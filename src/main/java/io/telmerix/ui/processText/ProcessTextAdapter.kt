/*
 * Shows one row per TextStyle, each rendering the shared text through that style, and turns a
 * tapped row into a selection event on the view model. The text field is read only when a row
 * binds, so set it before binding; changing it later appears only after rows rebind, for example
 * via notifyDataSetChanged.
 */
package io.telmerix.ui.processText

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import io.telmerix.R
import io.telmerix.data.model.TextStyle

class ProcessTextAdapter(
    private val textStyles: List<TextStyle>,
    val viewModel: ProcessTextViewModel
) : RecyclerView.Adapter<ProcessTextAdapter.ProcessTextViewHolder>() {
    var text: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProcessTextViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_process_text, parent, false)
        return ProcessTextViewHolder(view)
    }

    override fun getItemCount(): Int {
        return textStyles.size
    }

    override fun onBindViewHolder(holder: ProcessTextViewHolder, position: Int) {
        holder.bind(textStyles[position])
    }

    inner class ProcessTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: TextStyle) {
            itemView.findViewById<AppCompatTextView>(R.id.tvStyle).apply {
                // Qualified here because inside apply a bare text would mean the TextView's own
                // text property, not the adapter's.
                text = item.getText(this@ProcessTextAdapter.text)
            }
            itemView.setOnClickListener {
                viewModel.select(item)
            }
        }
    }

}
