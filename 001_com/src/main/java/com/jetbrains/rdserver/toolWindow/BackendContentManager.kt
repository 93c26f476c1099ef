/*
 * Keeps a client tool window's contents in a list and shows at most one, the selected one, as the
 * only child of a BorderLayout panel. Adding the first content selects it, and removing the
 * selected one clears the panel and selects the first remaining content, if any. Listeners hear
 * each add, removal and selection change.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.Disposable
import com.intellij.ui.content.Content
import com.intellij.ui.content.ContentManager
import com.intellij.ui.content.ContentManagerListener
import com.intellij.util.ui.ComponentWithEmptyText
import com.intellij.util.ui.StatusText
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent
import javax.swing.JPanel

// the contents of a client's tool window: the selected one is shown in its panel
class BackendContentManager(private val toolWindow: BackendToolWindow) : ContentManager, Disposable {
  private val listeners = CopyOnWriteArrayList<ContentManagerListener>()
  private val panel = object : JPanel(java.awt.BorderLayout()), ComponentWithEmptyText {
    override val emptyText = StatusText()
  }

  override val component: JComponent get() = panel
  override val contents: MutableList<Content> = CopyOnWriteArrayList()

  override var selectedContent: Content? = null
    private set

  override fun addContent(content: Content) {
    contents.add(content)
    listeners.forEach { it.contentAdded(content) }
    // Only content added while nothing is selected becomes selected; later contents wait for
    // setSelectedContent.
    if (selectedContent == null) setSelectedContent(content)
  }

  override fun removeContent(content: Content): Boolean {
    if (!contents.remove(content)) return false
    if (selectedContent == content) {
      panel.removeAll()
      selectedContent = null
      contents.firstOrNull()?.let { setSelectedContent(it) }
    }
    // When the selected content is removed, listeners get selectionChanged for the next content
    // before contentRemoved for the old one.
    listeners.forEach { it.contentRemoved(content) }
    return true
  }

  override fun setSelectedContent(content: Content) {
    panel.removeAll()
    panel.add(content.component)
    selectedContent = content
    listeners.forEach { it.selectionChanged(content) }
  }

  override fun addContentManagerListener(listener: ContentManagerListener) {
    listeners.add(listener)
  }

  override fun dispose() {
    // Goes through removeContent so listeners still hear each removal before they are cleared.
    contents.toList().forEach { removeContent(it) }
    listeners.clear()
  }
}
