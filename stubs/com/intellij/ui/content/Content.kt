// Stand-in for the host IDE platform's tool-window contents.
package com.intellij.ui.content

import javax.swing.JComponent

class Content(val component: JComponent, val displayName: String?)

/**
 * Handlers get the content, not the platform's ContentManagerEvent.
 */
interface ContentManagerListener {
  fun contentAdded(content: Content) {}
  fun contentRemoved(content: Content) {}
  fun selectionChanged(content: Content) {}
}

interface ContentManager {
  val component: JComponent
  val contents: List<Content>
  val selectedContent: Content?

  fun addContent(content: Content)
  fun removeContent(content: Content): Boolean
  fun setSelectedContent(content: Content)
  fun addContentManagerListener(listener: ContentManagerListener)
}
