// Stand-in for the host IDE platform's UI helpers: insets, theme names, mnemonics.
package com.intellij.util.ui

import java.awt.Insets

/**
 * The values are kept as given here, while the platform's JBInsets scales them with the UI.
 */
class JBInsets(top: Int, left: Int, bottom: Int, right: Int) : Insets(top, left, bottom, right) {
  companion object {
    @JvmStatic
    fun emptyInsets(): JBInsets = JBInsets(0, 0, 0, 0)

    // insets that follow the supplier, or the default when it gives none
    @JvmStatic
    fun create(supplier: java.util.function.Supplier<Insets>, default: Insets): JBInsets =
      (supplier.get() ?: default).let { JBInsets(it.top, it.left, it.bottom, it.right) }
  }
}

// a size that would scale with the UI; no scaling here
class JBValue(val float: Float)

object JBUI {
  // sizes are not scaled here
  @JvmStatic
  fun scale(size: Int): Int = size

  /**
   * The width and height are kept as given here, where the platform scales both.
   */
  @JvmStatic
  fun size(width: Int, height: Int): JBDimension = JBDimension(width, height)

  @JvmStatic
  fun insets(top: Int, left: Int, bottom: Int, right: Int): JBInsets = JBInsets(top, left, bottom, right)

  @JvmStatic
  fun insetsTop(top: Int): JBInsets = insets(top, 0, 0, 0)

  @JvmStatic
  fun insetsBottom(bottom: Int): JBInsets = insets(0, 0, bottom, 0)

  @JvmStatic
  fun emptyInsets(): JBInsets = JBInsets.emptyInsets()

  /**
   * The offsets and line widths are not scaled here, unlike the platform's borders.
   */
  object Borders {
    @JvmStatic
    fun empty(): javax.swing.border.Border = empty(0)

    @JvmStatic
    fun empty(offsets: Int): javax.swing.border.Border = empty(offsets, offsets, offsets, offsets)

    @JvmStatic
    fun empty(vertical: Int, horizontal: Int): javax.swing.border.Border = empty(vertical, horizontal, vertical, horizontal)

    @JvmStatic
    fun empty(top: Int, left: Int, bottom: Int, right: Int): javax.swing.border.Border = javax.swing.BorderFactory.createEmptyBorder(top, left, bottom, right)

    @JvmStatic
    fun empty(insets: Insets): javax.swing.border.Border = empty(insets.top, insets.left, insets.bottom, insets.right)

    @JvmStatic
    fun emptyTop(offset: Int): javax.swing.border.Border = empty(offset, 0, 0, 0)

    @JvmStatic
    fun emptyRight(offset: Int): javax.swing.border.Border = empty(0, 0, 0, offset)

    @JvmStatic
    fun customLine(color: java.awt.Color): javax.swing.border.Border = customLine(color, 1, 1, 1, 1)

    @JvmStatic
    fun customLine(color: java.awt.Color, top: Int, left: Int, bottom: Int, right: Int): javax.swing.border.Border =
      javax.swing.BorderFactory.createMatteBorder(top, left, bottom, right, color)

    @JvmStatic
    fun compound(outside: javax.swing.border.Border, inside: javax.swing.border.Border): javax.swing.border.Border =
      javax.swing.BorderFactory.createCompoundBorder(outside, inside)
  }

  /**
   * Each value is fixed here, where the platform reads it from the current theme.
   */
  object CurrentTheme {
    object MainToolbar {
      object Dropdown {
        @JvmStatic
        fun borderInsets(): Insets = JBInsets(3, 5, 3, 5)
      }

      object Button {
        @JvmStatic
        fun hoverArc(): JBValue = JBValue(8f)
      }
    }

    object LicenseDialog {
      @JvmStatic
      fun getSeparatorColor(): java.awt.Color = java.awt.Color.LIGHT_GRAY

      object LicenseServer {
        @JvmStatic
        fun getSeparatorColor(): java.awt.Color = java.awt.Color.LIGHT_GRAY
      }
    }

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
  @JvmStatic
  fun setCursor(component: java.awt.Component, cursor: java.awt.Cursor?) {
    component.cursor = cursor
  }

  @JvmStatic
  fun toAlpha(color: java.awt.Color, alpha: Int): java.awt.Color = java.awt.Color(color.red, color.green, color.blue, alpha.coerceIn(0, 255))

  // the component and all it holds, to walk
  @JvmStatic
  fun uiTraverser(root: java.awt.Component): com.intellij.util.containers.JBTreeTraverser = com.intellij.util.containers.JBTreeTraverser(root)

  @JvmStatic
  fun layoutRecursively(component: java.awt.Component) {
    component.doLayout()
    (component as? java.awt.Container)?.components?.forEach { layoutRecursively(it) }
  }

  // the font as given: no fallback fonts are configured here
  @JvmStatic
  fun getFontWithFallback(font: java.awt.Font): java.awt.Font = font

  @JvmStatic
  fun invokeLaterIfNeeded(runnable: Runnable) {
    if (javax.swing.SwingUtilities.isEventDispatchThread()) runnable.run() else javax.swing.SwingUtilities.invokeLater(runnable)
  }

  // the light theme is the only one here
  @JvmStatic
  fun isUnderDarcula(): Boolean = false

  // the index of the character after '&' or '_', the mnemonic, or -1
  @JvmStatic
  fun getDisplayMnemonicIndex(text: String): Int = text.indexOfFirst { it == '&' || it == '_' }.let { if (it < 0 || it == text.lastIndex) -1 else it }

  @JvmStatic
  fun removeMnemonic(text: String): String = getDisplayMnemonicIndex(text).let { if (it < 0) text else text.removeRange(it, it + 1) }
}

object ImageUtil {
  /**
   * The configuration is ignored here, so the image never gets the HiDPI scaling the platform can
   * give it.
   */
  @JvmStatic
  fun createImage(configuration: java.awt.GraphicsConfiguration?, width: Int, height: Int, type: Int): java.awt.image.BufferedImage =
    java.awt.image.BufferedImage(width, height, type)
}
