/*
 * Provides the pane's tree component, a select-in target that finds a file's node by its path, and
 * one shared copy, cut, paste and delete provider. The provider keeps two concurrent sets of node
 * ids taken from the selected items. Copy and cut each clear both sets before filling one of them,
 * so at most one set holds ids at a time. Paste and delete only shrink the cut marks.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.ide.CopyProvider
import com.intellij.ide.CutProvider
import com.intellij.ide.DeleteProvider
import com.intellij.ide.PasteProvider
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.TreeVisitor
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.Promise
import java.util.concurrent.CopyOnWriteArraySet
import javax.swing.JTree
import javax.swing.tree.TreePath

// the tree of a host-driven pane
class ThinClientProjectViewTree(val project: Project, model: AsyncTreeModel) : JTree(model)

// selects a file's node in the pane
class ThinClientProjectViewSelectInTarget(private val pane: ThinClientProjectViewPane) {
  /**
   * The visitor stops at the first node whose file path equals the given file's path, and the pane
   * selects what it stopped on.
   */
  fun selectIn(project: Project, file: VirtualFile, requestFocus: Boolean): Promise<TreePath> =
    pane.select(TreeVisitor { path ->
      if ((path.lastPathComponent as? ThinClientProjectViewNode)?.virtualFile?.toNioPath == file.toNioPath) TreeVisitor.Action.INTERRUPT
      else TreeVisitor.Action.CONTINUE
    }, requestFocus)
}

// copy, cut, paste and delete of the selected nodes; the nodes cut are marked until pasted or escaped
object ThinClientCopyPasteProvider : CopyProvider, CutProvider, PasteProvider, DeleteProvider {
  /**
   * The ids of the nodes last cut. It is a copy-on-write set, so a reader iterating it sees a
   * snapshot while actions change it.
   */
  val cutMarker: MutableSet<Int> = CopyOnWriteArraySet()

  private val copied = CopyOnWriteArraySet<Int>()

  /**
   * Selected items that are not project-view nodes, or that have no id, are dropped, and an empty
   * selection gives an empty list.
   */
  private fun selectedIds(dataContext: DataSnapshot): List<Int> =
    (dataContext[PlatformCoreDataKeys.SELECTED_ITEMS] ?: emptyArray()).mapNotNull { (it as? ThinClientProjectViewNode)?.id }

  override fun performCopy(dataContext: DataSnapshot) {
    // Earlier cut marks go first, so a copy never leaves nodes still marked as cut.
    cutMarker.clear()
    copied.clear()
    copied.addAll(selectedIds(dataContext))
  }

  /**
   * This mirrors performCopy: the copied ids are cleared, and the cut marks are replaced by the
   * current selection.
   */
  override fun performCut(dataContext: DataSnapshot) {
    copied.clear()
    cutMarker.clear()
    cutMarker.addAll(selectedIds(dataContext))
  }

  // the host pastes; the client's marks go
  override fun performPaste(dataContext: DataSnapshot) {
    cutMarker.clear()
  }

  override fun deleteElement(dataContext: DataSnapshot) {
    // Only the deleted nodes lose their cut mark; the other marks stay.
    cutMarker.removeAll(selectedIds(dataContext).toSet())
  }
}
