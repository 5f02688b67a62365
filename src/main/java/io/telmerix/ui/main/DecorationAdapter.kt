/*
 * Lists text decorations, each previewing the current text through its parser, with one optional
 * banner row at adsPosition. Adapter positions count that banner, so exactlyDecorationPosition
 * maps them back to decoration indices. Selection is kept in the view model's decorationPositions,
 * keyed by adapter position, so it outlives recycled views. Taps toggle it, and bind restyles each
 * row from it.
 */
package io.telmerix.ui.main

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import io.telmerix.R
import io.telmerix.data.model.Decoration
import io.telmerix.data.model.DecorationReplaceSpace
import io.telmerix.extension.takeColor

class DecorationAdapter(
        private val decorations: List<Decoration>,
        private val viewModel: MainViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_ADS = 2
    }

    /**
     * Both flags are read by getItemViewType, getItemCount and the position mapping, so they must
     * be set before the list binds or be followed by a full refresh.
     */
    var hasAds = true
    var adsPosition = -1

    override fun getItemViewType(position: Int): Int {
        return if (hasAds && position == adsPosition) VIEW_TYPE_ADS else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_ITEM) {
            val itemView = inflater.inflate(R.layout.item_decoration, parent, false)
            DecorationViewHolder(itemView)
        } else {
            val adsView = inflater.inflate(R.layout.item_banner_ads, parent, false)
            BannerAdsViewHolder(adsView)
        }
    }

    /**
     * The banner counts as one extra row whenever hasAds is true, so 10 decorations give 11 rows.
     */
    override fun getItemCount(): Int {
        val ads = if (hasAds) 1 else 0
        return decorations.size + ads
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DecorationViewHolder) {
            holder.bind(decorations[exactlyDecorationPosition(position)])
        }
    }

    private fun exactlyDecorationPosition(adapterPosition: Int): Int {
        // Rows at or after the banner shift down by one: with adsPosition 3, row 2 maps to
        // decoration 2 and row 4 to decoration 3.
        return if (hasAds && adapterPosition >= adsPosition) adapterPosition-1 else adapterPosition
    }

    inner class DecorationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(decoration: Decoration) {

            // The overlay view takes the taps, and the position is read when the tap happens
            // rather than captured at bind time.
            itemView.findViewById<View>(R.id.mask).setOnClickListener {
                
                // Tapping toggles this row's adapter position in the collection. Only a new
                // selection is logged, and the log uses the decoration index rather than the
                // adapter position.
                if (viewModel.decorationPositions.contains(adapterPosition)) {
                    viewModel.decorationPositions.remove(adapterPosition)
                    bindUnselect()
                } else {
                    viewModel.decorationPositions.add(adapterPosition)
                    bindSelect()
                    viewModel.logAction("Decoration", "Selected ${exactlyDecorationPosition(adapterPosition)}")
                }
                
                // The view model receives the tapped decoration on both select and deselect.
                viewModel.decoration(decoration)
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvNumber).apply {
                // The label shows the decoration index, so the numbering skips the banner row.
                text = exactlyDecorationPosition(adapterPosition).toString()
            }

            // Without a current text value, the preview uses the app name string.
            val text = viewModel.text.value ?: itemView.resources.getString(R.string.app_name)
            // Space-replacing decorations fall back to a sample text containing a space
            val decorationText = when(decoration) {
                is DecorationReplaceSpace -> {
                    if (text.contains(' ')) decoration.parser(text) else decoration.parser(
                            "Text Text")
                }
                else -> decoration.parser(text)
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvDecoration).apply {
                this.text = decorationText
                movementMethod = ScrollingMovementMethod()
            }

            // Style is reapplied on every bind because holders are recycled; without the unselect
            // branch, a view could keep another row's highlight.
            if (viewModel.decorationPositions.contains(adapterPosition)) {
                bindSelect()
            } else {
                bindUnselect()
            }
        }

        private fun bindSelect() {
            TextViewCompat.setTextAppearance(itemView.findViewById<AppCompatTextView>(R.id.tvDecoration),
                    R.style.TextAppearance_ShareFile_Decoration_Select)
            TextViewCompat.setTextAppearance(itemView.findViewById<AppCompatTextView>(R.id.tvNumber),
                    R.style.TextAppearance_Number_Select)
            itemView.setBackgroundColor(itemView.context.takeColor(R.color.colorPrimary))
        }

        private fun bindUnselect() {
            TextViewCompat.setTextAppearance(itemView.findViewById<AppCompatTextView>(R.id.tvDecoration),
                    R.style.TextAppearance_ShareFile_Decoration)
            TextViewCompat.setTextAppearance(itemView.findViewById<AppCompatTextView>(R.id.tvNumber),
                    R.style.TextAppearance_Number_Normal)
            // Clears the highlight set in bindSelect.
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
