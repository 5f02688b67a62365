package io.telmerix.data.model

import org.junit.Assert.assertEquals
import org.junit.Test

class DecorationTest {

    // A space becomes "%20" first, each of its chars boxed.
    @Test
    fun charInBoxBoxesEveryChar() {
        assertEquals("<a><%><2><0><b><!>", DecorationCharInBox("<", ">").parser("a b!"))
    }

    @Test
    fun formatPatternPutsTheTextInItsSlot() {
        assertEquals("꧁ 50% off ꧂", DecorationFormatPattern("꧁ %s ꧂").parser("50% off"))
    }

    // No symbol before the first char, a space or the symbol itself.
    @Test
    fun insertBetweenPutsTheSymbolBeforeOtherChars() {
        assertEquals("a-b -c-", DecorationInsertBetween("-").parser("ab c-"))
    }

    @Test
    fun replaceSpaceReplacesEverySpace() {
        assertEquals("_a_b__c_", DecorationReplaceSpace("_").parser(" a b  c "))
    }
}
