package io.telmerix.data.model

import kotlin.text.contains
import kotlin.text.indexOf

data class StringStyle(val style: String) : TextStyle() {

    private var baseString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890"

    override fun getText(original: String): String {
        val sb = StringBuilder()
        // Indexed by position in baseString like ArrayStyle, so style needs at least 62 chars.
        val c = style.toCharArray()

        for (saved in original.toCharArray()) {
            if (baseString.contains(saved)) {
                val index = baseString.indexOf(saved)
                sb.append(c[index])
            } else {
                sb.append(saved)
            }
        }

        return sb.toString()
    }
}
