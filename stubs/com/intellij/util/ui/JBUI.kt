// Stand-in for the host IDE platform's UI helpers: insets, theme names, mnemonics.
package com.intellij.util.ui

import java.awt.Insets

class JBInsets(top: Int, left: Int, bottom: Int, right: Int) : Insets(top, left, bottom, right) {
  companion object {
    // insets that follow the supplier, or the default when it gives none
    @JvmStatic
    fun create(supplier: java.util.function.Supplier<Insets>, default: Insets): JBInsets =
      (supplier.get() ?: default).let { JBInsets(it.top, it.left, it.bottom, it.right) }
  }
}

object JBUI {
  // sizes are not scaled here
  @JvmStatic
  fun scale(size: Int): Int = size

  object Borders {
    @JvmStatic
    fun empty(offsets: Int): javax.swing.border.Border = empty(offsets, offsets, offsets, offsets)

    @JvmStatic
    fun empty(vertical: Int, horizontal: Int): javax.swing.border.Border = empty(vertical, horizontal, vertical, horizontal)

    @JvmStatic
    fun empty(top: Int, left: Int, bottom: Int, right: Int): javax.swing.border.Border = javax.swing.BorderFactory.createEmptyBorder(top, left, bottom, right)

    @JvmStatic
    fun empty(insets: Insets): javax.swing.border.Border = empty(insets.top, insets.left, insets.bottom, insets.right)
  }

  object CurrentTheme {
    object Validator {
      @JvmStatic
      fun warningBackgroundColor(): java.awt.Color = java.awt.Color(0xFF, 0xF8, 0xE3)
    }

    object StatusBar {
      object Widget {
        @JvmStatic
        fun borderName(): String = "StatusBar.Widget.border"

        @JvmStatic
        fun iconBorderName(): String = "StatusBar.Widget.iconBorder"
      }
    }
  }
}

object UIUtil {
  // the index of the character after '&' or '_', the mnemonic, or -1
  @JvmStatic
  fun getDisplayMnemonicIndex(text: String): Int = text.indexOfFirst { it == '&' || it == '_' }.let { if (it < 0 || it == text.lastIndex) -1 else it }

  @JvmStatic
  fun removeMnemonic(text: String): String = getDisplayMnemonicIndex(text).let { if (it < 0) text else text.removeRange(it, it + 1) }
}

object ImageUtil {
  @JvmStatic
  fun createImage(configuration: java.awt.GraphicsConfiguration?, width: Int, height: Int, type: Int): java.awt.image.BufferedImage =
    java.awt.image.BufferedImage(width, height, type)
}
