/*
 * Feeds two highlighter sets through calculateDiff using a sorting iterator. A range with the same
 * offsets and key is kept. A range missing from the new set, a new range and a range whose key
 * changed come out as removed and added.
 */
package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.RangeHighlighter
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class HighlightersDiffCalculatorTest {
  private fun highlighter(start: Int, end: Int, key: String) =
    RangeHighlighter(start, end).apply { textAttributesKeys = arrayOf(TextAttributesKey.createTextAttributesKey(key)) }

  @Test
  fun `the diff keeps equal ranges and reports removed, added and restyled ones`() {
    val kept = highlighter(0, 5, "KEYWORD")
    val removed = highlighter(10, 15, "STRING")
    val restyledOld = highlighter(20, 25, "NUMBER")
    val keptNew = highlighter(0, 5, "KEYWORD")
    val restyledNew = highlighter(20, 25, "COMMENT")
    val added = highlighter(30, 35, "STRING")

    // The new list is given out of order; the iterator sorts it, so the diff sees both sides by
    // ascending start.
    val (gone, came) = calculateDiff(
      RangeHighlighterIterator(listOf(kept, removed, restyledOld)),
      RangeHighlighterIterator(listOf(added, restyledNew, keptNew)),
    )

    // restyledOld is in gone and restyledNew in came, because the same offsets with a different
    // key count as a removal plus an addition. Both lists follow start order.
    assertEquals(listOf(removed, restyledOld), gone)
    assertEquals(listOf(restyledNew, added), came)
  }
}

// walks range highlighters ordered by start, then end
private class RangeHighlighterIterator(highlighters: List<RangeHighlighter>) : THighlighterIterator<RangeHighlighter> {
  /**
   * Sorting by start and then end gives the order in which the walker yields highlighters.
   */
  private val sorted = highlighters.sortedWith(compareBy({ it.startOffset }, { it.endOffset }))
  private var index = 0

  override val start: Int get() = current.startOffset
  override val end: Int get() = current.endOffset
  /**
   * Reading current once atEnd is true throws, since index is then past the list.
   */
  override val current: RangeHighlighter get() = sorted[index]
  override val textAttributesKeys: Array<TextAttributesKey>? get() = current.textAttributesKeys

  override fun atEnd(): Boolean = index >= sorted.size

  override fun advance() {
    index++
  }

  override fun dispose() {
    // dispose jumps to the end so atEnd reports true afterwards.
    index = sorted.size
  }
}
