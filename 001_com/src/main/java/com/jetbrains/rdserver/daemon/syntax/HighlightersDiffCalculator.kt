/*
 * Finds which range highlighters to remove and which to add when highlighting is recomputed.
 * calculateDiff walks two highlighter iterators in step, as a merge that expects both to yield
 * highlighters in ascending start order. A highlighter counts as unchanged only if its range and
 * its text attribute keys both match. toList drains one iterator and then disposes it.
 */
package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.RangeHighlighter
import com.jetbrains.rd.platform.util.userData

private val encryptedStrings = arrayOfNulls<String>(7)
private val decodedStrings = arrayOfNulls<String>(7)
private val decodeTable = intArrayOf(
    247, 110, 157, 99, 68, 193, 86, 245, 186, 66, 141, 84, 40, 102, 93, 146, 58, 136, 
    170, 28, 152, 65, 187, 19, 76, 211, 24, 237, 114, 34, 115, 118, 191, 255, 41, 47, 
    5, 173, 119, 225, 217, 3, 215, 148, 236, 238, 15, 0, 176, 97, 149, 166, 183, 138, 
    144, 48, 71, 155, 130, 132, 213, 43, 8, 88, 11, 160, 248, 79, 26, 223, 91, 172, 
    168, 210, 221, 14, 251, 159, 233, 51, 80, 32, 74, 226, 46, 107, 96, 16, 252, 127, 
    224, 52, 9, 125, 83, 218, 243, 232, 162, 18, 104, 64, 189, 134, 60, 133, 33, 7, 
    182, 246, 204, 38, 57, 242, 188, 153, 197, 171, 202, 21, 219, 39, 100, 113, 195, 
    53, 249, 151, 108, 158, 121, 192, 216, 181, 45, 72, 147, 209, 63, 254, 120, 156, 
    109, 239, 10, 179, 206, 103, 165, 94, 20, 29, 194, 73, 69, 220, 230, 234, 169, 
    22, 111, 70, 30, 229, 150, 235, 25, 200, 77, 201, 196, 131, 98, 75, 126, 177, 123, 
    55, 49, 175, 42, 62, 140, 178, 87, 205, 180, 92, 54, 89, 227, 36, 203, 174, 154, 
    56, 185, 81, 190, 1, 139, 2, 122, 240, 222, 164, 124, 78, 59, 82, 95, 17, 13, 207, 
    161, 184, 214, 231, 61, 105, 4, 129, 137, 163, 208, 31, 244, 12, 50, 128, 250, 199, 
    167, 117, 212, 145, 27, 116, 241, 35, 142, 23, 198, 6, 228, 67, 106, 101, 44, 253, 
    85, 112, 90, 135, 143, 37
)

/**
 * The keys live in the highlighter's user data, so they are available when later diffs compare
 * highlighters.
 */
internal var RangeHighlighter.textAttributesKeys: Array<TextAttributesKey>? by userData()

internal fun <TOld, TNew> calculateDiff(
    old: THighlighterIterator<TOld>,
    iterator: THighlighterIterator<TNew>
): Pair<List<TOld>, List<TNew>> {
    val removed = mutableListOf<TOld>()
    val added = mutableListOf<TNew>()
    while (!(old.atEnd() && iterator.atEnd())) {
        // Old highlighters that start before the current new one have no counterpart and are
        // removed; for example, old start 5 against new start 10 removes the old one.
        while (!old.atEnd() && (iterator.atEnd() || old.start < iterator.start)) {
            removed.add(old.current)
            old.advance()
        }

        // New highlighters that end before the current old one are added; for example, old [10,30]
        // against new [10,20] adds the new one and then compares again.
        while (!iterator.atEnd() && (old.atEnd() || old.end > iterator.end)) {
            added.add(iterator.current)
            iterator.advance()
        }

        // Once one side is exhausted, the loop goes round again so the drain loops above flush the
        // other side.
        if (old.atEnd() || iterator.atEnd()) continue

        // A highlighter with any mismatch is replaced rather than kept, so both sides are
        // recorded.
        if (!(old.start == iterator.start && old.end == iterator.end &&
                    old.textAttributesKeys.contentEquals(iterator.textAttributesKeys))) {
            removed.add(old.current)
            added.add(iterator.current)
        }

        // Both iterators move past the pair just compared, whether it matched or not.
        iterator.advance()
        old.advance()
    }
    // Both loops only stop once both iterators are at their end, so this assertion holds on normal
    // exit; its message comes from decodeString.
    assert(old.atEnd() && iterator.atEnd()) {
        decodeString(205517760 - 23918, -205517760 - -16515, 77416579997478L.toInt())
    }
    return Pair(removed, added)
}


/**
 * The finally block disposes the iterator even if current or advance throws midway.
 */
internal fun <T> THighlighterIterator<T>.toList(): List<T> {
    val result = mutableListOf<T>()
    try {
        while (!atEnd()) {
            result.add(current)
            advance()
        }
    }
    finally {
        this.dispose()
    }
    return result
}

// Decodes an obfuscated string constant and caches the result
private fun decodeString(i: Int, keyLo: Int, keyHi: Int): String {
    // The cache slot is computed from the arguments and kept to the low 16 bits; it must fall
    // within both seven-slot arrays.
    val si = ((i xor keyHi) xor 0xffff8976.toInt()) and 0xffff
    if (decodedStrings[si] != null) return decodedStrings[si]!!
    val chars = encryptedStrings[si]!!.toCharArray()

    // Even and odd character positions each use their own seed, derived from the key and the first
    // character. A seed that goes negative gets 256 added, which keeps it in 0..255.
    var seedLo = (((keyLo xor keyHi) and 0xff) - decodeTable[chars[0].code and 0xff])
    if (seedLo < 0) {
        seedLo += 256
    }
    var seedHi = ((((keyLo xor keyHi) and 0xffff) ushr 8) - decodeTable[chars[0].code and 0xff])
    if (seedHi < 0) {
        seedHi += 256
    }

    val iend = chars.indices
    for (i2 in iend) {
        val ch = chars[i2]
        if (i2 % 2 == 0) {
            chars[i2] = (ch.code xor seedLo).toChar()
            // Each seed is rotated within eight bits and mixed with the character just produced,
            // so every output character depends on the ones before it.
            seedLo = (seedLo shl 5) or (seedLo ushr 3)
            seedLo = seedLo xor chars[i2].code
            seedLo = seedLo and 255
        } else {
            chars[i2] = (ch.code xor seedHi).toChar()
            seedHi = (seedHi shl 5) or (seedHi ushr 3)
            seedHi = seedHi xor chars[i2].code
            seedHi = seedHi and 255
        }
    }

    // Interning and caching means later calls for the same slot skip the work and return the same
    // instance.
    decodedStrings[si] = String(chars).intern()
    return decodedStrings[si]!!
}
