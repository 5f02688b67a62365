/*
 * Backs a RecyclerView grid of symbols. setSymbols swaps in a new array and redraws every cell,
 * and each holder shows one symbol and passes it to the optional callback when tapped.
 */
package io.telmerix.ui.compose

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.telmerix.R

/**
 * One grid cell per symbol; a tap hands the symbol to the callback, if there is one.
 */
class SymbolAdapter(
    private val callback: SymbolCallback?
) : RecyclerView.Adapter<SymbolAdapter.SymbolViewHolder>() {

    private var symbols: Array<String> = emptyArray()

    fun setSymbols(symbols: Array<String>) {
        this.symbols = symbols
        // Refreshes the whole list, since old and new arrays are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_symbol, parent, false)
        return SymbolViewHolder(view)
    }

    override fun getItemCount(): Int {
        return symbols.size
    }

    override fun onBindViewHolder(holder: SymbolViewHolder, position: Int) {
        // position stays within 0 until symbols.size because getItemCount reports that size.
        holder.bind(symbols[position])
    }

    inner class SymbolViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(symbol: String) {
            itemView.findViewById<TextView>(R.id.tvSymbol).text = symbol
            // The listener is reset on every bind, so a recycled cell reports the symbol it now
            // shows, not its old one.
            itemView.setOnClickListener {
                callback?.onSelect(symbol)
            }
        }
    }
}
