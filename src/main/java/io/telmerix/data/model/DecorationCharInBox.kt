/*
 * Spaces become "%20", and then each character is wrapped in first and end, so "a b" with "[" and
 * "]" gives "[a][%][2][0][b]".
 */
package io.telmerix.data.model

class DecorationCharInBox(private val first: String, private val end:String) : Decoration() {

    override fun parser(text: String): String {
        val str = text.replace(" ","%20").trim()
        val sb = StringBuilder()

        for (c in str.toCharArray()) {
            sb.append(first+c+end)
        }

        return sb.toString()
    }
}
