package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.ui.tree.TreeVisitor
import com.jetbrains.codeWithMe.model.ProjectViewNavigateRequest
import com.jetbrains.codeWithMe.model.ProjectViewPaneModel
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.SwingUtilities
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

// a project-view pane of the host, bound to a client project
class ThinClientProjectViewPaneBinding(val project: Project, val model: ProjectViewPaneModel) {
  // asks the host to open the nodes
  fun navigate(ids: List<Int>, requestFocus: Boolean, openInRightSplit: Boolean = false) {
    // An empty selection sends nothing to the host.
    if (ids.isNotEmpty()) model.navigate.fire(ProjectViewNavigateRequest(ids, requestFocus, openInRightSplit))
  }
}

// the host's nodes as a Swing tree model; it is rebuilt from the host's root when invalidated
class ThinClientTreeModel(private val binding: ThinClientProjectViewPaneBinding) : TreeModel {
  private val listeners = CopyOnWriteArrayList<TreeModelListener>()

  @Volatile
  private var root: ThinClientProjectViewNode? = rootOf()

  private fun rootOf(): ThinClientProjectViewNode? = binding.model.root.value?.let { ThinClientProjectViewNode(binding.project, it) }

  override fun getRoot(): Any? = root

  /**
   * Unchecked: the parent must be a node of this model and the index in range, or this throws.
   */
  override fun getChild(parent: Any?, index: Int): Any = (parent as ThinClientProjectViewNode).children[index]

  /**
   * Anything that is not a node, null included, has no children and so counts as a leaf.
   */
  override fun getChildCount(parent: Any?): Int = (parent as? ThinClientProjectViewNode)?.children?.size ?: 0

  override fun isLeaf(node: Any?): Boolean = getChildCount(node) == 0

  override fun valueForPathChanged(path: TreePath?, newValue: Any?) {
  }

  /**
   * -1 when the parent is not a node or the child is not among its children.
   */
  override fun getIndexOfChild(parent: Any?, child: Any?): Int = (parent as? ThinClientProjectViewNode)?.children?.indexOf(child) ?: -1

  override fun addTreeModelListener(listener: TreeModelListener) {
    listeners.add(listener)
  }

  override fun removeTreeModelListener(listener: TreeModelListener) {
    listeners.remove(listener)
  }

  fun invalidate() {
    // The root is swapped on the calling thread before listeners are told.
    root = rootOf()
    val event = TreeModelEvent(this, root?.let { arrayOf<Any>(it) })
    // Listeners are told on the EDT, where Swing trees must be changed.
    runOrInvokeLater { listeners.forEach { it.treeStructureChanged(event) } }
  }

  fun runOrInvokeLater(action: () -> Unit) {
    // On the EDT the action runs at once, before invalidate returns; elsewhere it is queued.
    if (SwingUtilities.isEventDispatchThread()) action() else ApplicationManager.getApplication().invokeLater(action)
  }

  // tells the tree that the nodes, or their subtrees when the structure changed, are to be shown again
  fun refresh(paths: List<TreePath>, structure: Boolean) {
    for (path in paths) {
      val event = TreeModelEvent(this, path)
      // Unlike invalidate, listeners are told on the calling thread.
      listeners.forEach { if (structure) it.treeStructureChanged(event) else it.treeNodesChanged(event) }
    }
  }
}

// finds the node with the id
class ThinClientTreeVisitor(private val model: ProjectViewPaneModel, private val id: Int) : TreeVisitor {
  override fun visit(path: TreePath): TreeVisitor.Action =
    if ((path.lastPathComponent as? ThinClientProjectViewNode)?.id == id) TreeVisitor.Action.INTERRUPT else TreeVisitor.Action.CONTINUE
}

// the ids of the nodes an action is about: the project-view nodes among the selected items
fun AnActionEvent.getNavigatableIDs(): List<Int> =
  (dataContext?.get(PlatformCoreDataKeys.SELECTED_ITEMS) ?: emptyArray()).mapNotNull { (it as? ThinClientProjectViewNode)?.id }
