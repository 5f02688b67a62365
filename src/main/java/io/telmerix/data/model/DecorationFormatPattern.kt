/*
 * Substitutes the text into pattern with String.format, so the pattern "<%s>" turns "hi" into
 * "<hi>".
 */
package io.telmerix.data.model

class DecorationFormatPattern(private val pattern: String) : Decoration(){

    override fun parser(text: String): String {
        return String.format(pattern, text)
    }
}
