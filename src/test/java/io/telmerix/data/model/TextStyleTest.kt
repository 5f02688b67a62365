package io.telmerix.data.model

import org.junit.Assert.assertEquals
import org.junit.Test

class TextStyleTest {

    // baseString's order: A-Z, a-z, 1-9, then 0.
    private val base = (('A'..'Z') + ('a'..'z') + ('1'..'9') + '0').joinToString("")
    private val reversed = StringStyle(base.reversed())
    private val numbered = ArrayStyle(Array(62) { "<$it>" })

    @Test
    fun stringStyleMapsLettersAndDigitsByBasePositionAndKeepsOtherChars() {
        assertEquals("0kjKJB A!", reversed.getText("AZaz19 0!"))
    }

    @Test
    fun arrayStyleMapsLettersAndDigitsByBasePositionAndKeepsOtherChars() {
        assertEquals("<0><25><26><51><52><60> <61>!", numbered.getText("AZaz19 0!"))
    }

    // Turkish dotless i, long s, dotted capital I and the Kelvin sign equal a base letter only
    // when case is ignored; they are other chars and must be kept.
    @Test
    fun charsEqualToALetterOnlyIgnoringCaseAreKept() {
        val text = "ıſİ\u212A"
        assertEquals(text, reversed.getText(text))
        assertEquals(text, numbered.getText(text))
    }

    @Test
    fun appendStyleAddsTheSymbolAfterEveryChar() {
        assertEquals("a*b* *", AppendStyle("*").getText("ab "))
    }
}
