package io.telmerix.data

import io.telmerix.data.model.AppendStyle
import io.telmerix.data.model.ArrayStyle
import io.telmerix.data.model.Decoration
import io.telmerix.data.model.DecorationCharInBox
import io.telmerix.data.model.DecorationFormatPattern
import io.telmerix.data.model.DecorationInsertBetween
import io.telmerix.data.model.DecorationReplaceSpace
import io.telmerix.data.model.StringStyle
import io.telmerix.data.model.TextStyle

object Constants {

    /**
     * The 62 styled forms in the styles' base order: A-Z, a-z, 1-9, then 0. Each run of letters
     * and digits is contiguous in Unicode, so it is given by its first code point.
     */
    private fun alphabet(upperA: Int, lowerA: Int, one: Int, zero: Int): Array<String> {
        val codePoints = (0 until 26).map { upperA + it } +
                (0 until 26).map { lowerA + it } +
                (0 until 9).map { one + it } +
                zero
        return codePoints.map { String(Character.toChars(it)) }.toTypedArray()
    }

    val allTextStyles: List<TextStyle> = listOf(
        // StringStyle indexes chars, so only alphabets within the BMP (one char each) fit it.
        StringStyle(alphabet(0xFF21, 0xFF41, 0xFF11, 0xFF10).joinToString("")), // Ｆｕｌｌｗｉｄｔｈ
        StringStyle(alphabet(0x24B6, 0x24D0, 0x2460, 0x24EA).joinToString("")), // Ⓒⓘⓡⓒⓛⓔⓓ
        ArrayStyle(alphabet(0x1D400, 0x1D41A, 0x1D7CF, 0x1D7CE)), // 𝐁𝐨𝐥𝐝
        ArrayStyle(alphabet(0x1D468, 0x1D482, '1'.code, '0'.code)), // 𝑩𝒐𝒍𝒅 𝒊𝒕𝒂𝒍𝒊𝒄
        ArrayStyle(alphabet(0x1D5D4, 0x1D5EE, 0x1D7ED, 0x1D7EC)), // 𝗦𝗮𝗻𝘀 𝗯𝗼𝗹𝗱
        ArrayStyle(alphabet(0x1D670, 0x1D68A, 0x1D7F7, 0x1D7F6)), // 𝙼𝚘𝚗𝚘𝚜𝚙𝚊𝚌𝚎
        AppendStyle("\u0336"), // strikethrough
        AppendStyle("\u0332") // underline
    )

    val decorations: List<Decoration> = listOf(
        DecorationCharInBox("[", "]"),
        DecorationFormatPattern("★彡 %s 彡★"),
        DecorationFormatPattern("꧁ %s ꧂"),
        DecorationInsertBetween("♥"),
        DecorationReplaceSpace("_"),
        DecorationReplaceSpace(" ✿ ")
    )
}
