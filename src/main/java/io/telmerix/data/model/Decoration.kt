/*
 * Base type for decorations that turn a text into a decorated string.
 */
package io.telmerix.data.model

abstract class Decoration {
    abstract fun parser(text: String): String
}
