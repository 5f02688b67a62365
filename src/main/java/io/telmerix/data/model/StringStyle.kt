/*
 * Maps each letter or digit to the style character at its position in baseString and copies all
 * other characters unchanged.
 */
package io.telmerix.data.model

data class StringStyle(val style: String) : TextStyle() {

    private var baseString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890"

    override fun getText(original: String): String {
        val sb = StringBuilder()
        val styleChars = style.toCharArray()

        for (c in original.toCharArray()) {
            if (baseString.contains(c)) {
                val index = baseString.indexOf(c)
                // Indexing works per UTF-16 char, so style needs at least 62 chars, and "a"
                // (position 26) takes styleChars[26].
                sb.append(styleChars[index])
            } else {
                sb.append(c)
            }
        }

        return sb.toString()
    }
}
