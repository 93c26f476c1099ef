// Stand-in for the host runtime's extra API (com.jetbrains.JBR): font metrics measured through AWT.
package com.jetbrains

import java.awt.Font
import java.awt.font.FontRenderContext

object JBR {
  class Metrics(val font: Font, val context: FontRenderContext)

  class FontMetricsAccessor {
    fun getMetrics(font: Font, context: FontRenderContext): Metrics = Metrics(font, context)

    // the advance of the code point in the font, as its glyphs lay out
    fun codePointWidth(metrics: Metrics, codePoint: Int): Float =
      metrics.font.createGlyphVector(metrics.context, String(Character.toChars(codePoint))).logicalBounds.width.toFloat()
  }

  @JvmStatic
  fun getFontMetricsAccessor(): FontMetricsAccessor = FontMetricsAccessor()
}
