// Stand-in for the host IDE platform's antialiasing settings: grey antialiasing for the UI and the editor.
package com.intellij.ide.ui

import java.awt.RenderingHints

enum class AntialiasingType {
  GREYSCALE;

  companion object {
    @JvmStatic
    fun getKeyForCurrentScope(inEditor: Boolean): Any? = RenderingHints.VALUE_TEXT_ANTIALIAS_ON
  }
}
