/*
 * Shows a list of font styles as rows, optionally with one banner-ad row inserted at adsPosition,
 * and lets the user pick at most one style. Adapter positions are turned into font indexes by
 * exactlyFontPosition, because the ad row can sit before them. The picked row's adapter position
 * lives in the shared view model as stylePosition, with -1 meaning nothing is picked. Taps update
 * it and send payload notifications, so only the affected rows restyle instead of fully rebinding.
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
import io.telmerix.data.model.TextStyle
import io.telmerix.extension.takeColor

class FontAdapter(
    private val fonts: List<TextStyle>,
    private val viewModel: MainViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Adapter position of the ad row, consulted only while hasAds is true.
     */
    var adsPosition = -1
    /**
     * When true, it adds one row to getItemCount and turns on the ad slot in getItemViewType and
     * exactlyFontPosition.
     */
    var hasAds = true

    override fun getItemViewType(position: Int): Int {
        return if (hasAds && adsPosition == position) {
            VIEW_TYPE_ADS
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_ITEM) {
            val view = inflater.inflate(R.layout.item_font, parent, false)

            FontViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_banner_ads, parent, false)
            BannerAdsViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        // For example, 10 fonts plus an ad give 11 rows.
        return fonts.size + if (hasAds) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FontViewHolder) {
            // Only font rows are bound; the ad row's holder receives no data here.
            holder.bind(fonts[exactlyFontPosition(position)])
        }
    }

    // Maps an adapter position to an index in fonts, skipping the ad slot.
    private fun exactlyFontPosition(adapterPosition: Int): Int {
        // Rows at or after the ad slot shift down by one: with adsPosition 3, adapter position 5
        // maps to fonts[4], while position 2 stays fonts[2].
        return if (hasAds && adapterPosition >= adsPosition) {
            adapterPosition - 1
        } else adapterPosition
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder is FontViewHolder) {
            // An empty payload list means a full bind, which the base class routes to the
            // two-argument onBindViewHolder.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                // Selection is checked first, so a payload list holding both markers ends up
                // selected; holders for the ad row are ignored entirely.
                when {
                    payloads.contains(PAYLOAD_SELECTED) -> {
                        holder.bindSelect()
                    }
                    payloads.contains(PAYLOAD_UNSELECT) -> {
                        holder.bindUnselect()
                    }
                }
            }
        }
    }

    inner class FontViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(font: TextStyle) {
            // Taps on the mask view drive the selection through three cases: nothing picked,
            // another row picked, or this row already picked.
            itemView.findViewById<View>(R.id.mask).setOnClickListener {
                // Nothing is picked yet, so this row is highlighted, its style is applied and its
                // adapter position is stored.
                if (viewModel.stylePosition == -1) {
                    notifyItemChanged(adapterPosition, PAYLOAD_SELECTED)
                    viewModel.textStyle(font)
                    viewModel.stylePosition = adapterPosition

                    viewModel.logAction("Font", "Selected ${exactlyFontPosition(adapterPosition)}")
                } else if (viewModel.stylePosition != adapterPosition) {
                    // Another row was picked, so it is unselected by its stored adapter position
                    // before this one is selected.
                    notifyItemChanged(viewModel.stylePosition, PAYLOAD_UNSELECT)
                    notifyItemChanged(adapterPosition, PAYLOAD_SELECTED)
                    viewModel.textStyle(font)
                    viewModel.stylePosition = adapterPosition

                    viewModel.logAction("Font", "Selected ${exactlyFontPosition(adapterPosition)}")
                } else {
                    // Tapping the picked row again clears the selection and passes null as the
                    // style.
                    notifyItemChanged(adapterPosition, PAYLOAD_UNSELECT)
                    viewModel.textStyle(null)
                    viewModel.stylePosition = -1
                }
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvNumber).apply {
                // The number shown is the font index, so it does not count the ad row.
                text = exactlyFontPosition(adapterPosition).toString()
            }

            // Previews render the view model's current text, falling back to the app name string
            // when that text is null.
            val text = viewModel.text.value ?: itemView.resources.getString(R.string.app_name)
            itemView.findViewById<AppCompatTextView>(R.id.tvFont).apply {
                setText(font.getText(text))
                // ScrollingMovementMethod lets a long preview scroll inside its text view.
                movementMethod = ScrollingMovementMethod()
            }

            // The look is set from stylePosition on every full bind, so a recycled holder never
            // keeps the highlight of the row it showed before.
            if (adapterPosition == viewModel.stylePosition) {
                bindSelect()
            } else {
                bindUnselect()
            }
        }

        /**
         * Applies the selected text appearances and the primary colour background; it also serves
         * PAYLOAD_SELECTED partial binds.
         */
        fun bindSelect() {
            TextViewCompat.setTextAppearance(
                itemView.findViewById(R.id.tvFont),
                R.style.TextAppearance_ShareFile_Decoration_Select
            )

            TextViewCompat.setTextAppearance(
                itemView.findViewById(R.id.tvNumber),
                R.style.TextAppearance_Number_Select
            )

            itemView.setBackgroundColor(itemView.context.takeColor(R.color.colorPrimary))
        }

        fun bindUnselect() {
            TextViewCompat.setTextAppearance(
                itemView.findViewById(R.id.tvFont),
                R.style.TextAppearance_ShareFile_Decoration
            )

            TextViewCompat.setTextAppearance(
                itemView.findViewById(R.id.tvNumber),
                R.style.TextAppearance_Number_Normal
            )

            // The row falls back to whatever is behind it.
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    companion object {
        /**
         * Both payload markers are matched with contains in onBindViewHolder, so they must stay
         * distinct strings.
         */
        const val PAYLOAD_SELECTED = "payload_selected"
        const val PAYLOAD_UNSELECT = "payload_select"
        /**
         * VIEW_TYPE_ITEM inflates item_font, and any other type inflates the banner layout.
         */
        const val VIEW_TYPE_ADS = 2
        const val VIEW_TYPE_ITEM = 1
    }
}
