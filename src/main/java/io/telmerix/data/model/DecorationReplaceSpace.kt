/*
 * Replaces every space with symbol, so "a b" with "_" gives "a_b".
 */
package io.telmerix.data.model

class DecorationReplaceSpace(private val symbol: String) : Decoration() {

    override fun parser(text: String): String {
        return text.replace(" ", symbol)
    }
}
