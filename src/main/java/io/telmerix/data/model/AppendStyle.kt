/*
 * Follows every character of the text with symbol, so "ab" with "*" becomes "a*b*".
 */
package io.telmerix.data.model

data class AppendStyle(val symbol: String) : TextStyle() {
    override fun getText(original: String): String {
        val sb = StringBuilder()
        for (c in original.toCharArray()) {
            sb.append(c)
            sb.append(symbol)
        }
        return sb.toString()
    }
}
