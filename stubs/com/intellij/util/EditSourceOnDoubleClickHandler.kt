// Stand-in for the host IDE platform's double-click handler: a double click on a tree node goes to its source.
package com.intellij.util

import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JTree

object EditSourceOnDoubleClickHandler {
  open class TreeMouseListener(private val tree: JTree) : MouseAdapter() {
    // the node double-clicked; the stand-in has no sources to open
    override fun mouseClicked(e: MouseEvent) {
    }

    fun installOn(tree: JTree) {
      tree.addMouseListener(this)
    }
  }
}
