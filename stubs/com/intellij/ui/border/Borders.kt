// Stand-in for the host IDE platform's titled and named borders.
package com.intellij.ui.border

import java.awt.Insets
import javax.swing.border.EmptyBorder

/**
 * Title never painted here, unlike the platform's titled border.
 */
class IdeaTitledBorder(val title: String, indent: Int, val outsideInsets: Insets) : EmptyBorder(outsideInsets) {
  val insideInsets: Insets = Insets(0, indent, 0, 0)
}

class NamedBorder(val name: String, insets: Insets) : EmptyBorder(insets)
