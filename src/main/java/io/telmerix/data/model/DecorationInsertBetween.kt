/*
 * Puts symbol before every character except the first one, spaces, and characters equal to symbol
 * when case is ignored.
 */
package io.telmerix.data.model

class DecorationInsertBetween(private val symbol: String) : Decoration() {
    override fun parser(text: String): String {
        val sb = StringBuilder()
        var i = 0
        for (c in text.toCharArray()) {
            // With symbol "-", the text "ab c" gives "a-b -c": "a" at index 0 and the space stay
            // bare.
            if(i==0||i==text.length||c==' '||symbol.equals(c.toString(), true)){
                sb.append(c)
            } else {
                sb.append(symbol).append(c)
            }
            i++
        }
        return sb.toString()
    }
}
