/*
 * Base type for styles that map an original string to restyled text.
 */
package io.telmerix.data.model

abstract class TextStyle {
    abstract fun getText(original: String): String
}
