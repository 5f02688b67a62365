/*
 * Maps each letter or digit to the style entry at its position in baseString and copies all other
 * characters unchanged.
 */
package io.telmerix.data.model

data class ArrayStyle(val style: Array<String>): TextStyle(){
    private var baseString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890"

    override fun getText(original: String): String {
        val sb = StringBuilder()

        for (c in original.toCharArray()) {
            // Positions come from baseString, so "B" takes style[1], and style needs 62 entries to
            // cover every letter and digit.
            if(baseString.contains(c)){
                val index = baseString.indexOf(c)
                sb.append(style[index])
            } else {
                sb.append(c)
            }
        }

        return sb.toString()
    }


}
