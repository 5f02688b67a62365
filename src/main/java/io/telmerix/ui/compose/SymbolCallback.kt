package io.telmerix.ui.compose

/**
 * Receives a symbol or emoticon picked in FragmentSymbol.
 */
interface SymbolCallback {
    fun onSelect(text: String)
}
