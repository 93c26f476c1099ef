// Stand-in for the host IDE platform's font families: a font of the family, in the style and size asked.
package com.intellij.openapi.editor.impl

import java.awt.Font

object FontFamilyService {
  /**
   * The sub-families are ignored here; the platform picks the faces they name.
   */
  @JvmStatic
  fun getFont(family: String, regularSubFamily: String?, boldSubFamily: String?, style: Int, size: Float): Font =
    Font(family, style, 1).deriveFont(size)
}
