// Stand-in for the host IDE platform's tree helpers: visitors, a tree model walked on request, selection kept on change.
package com.intellij.ui.tree

import com.intellij.openapi.Disposable
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import javax.swing.event.TreeModelListener
import javax.swing.event.TreeSelectionEvent
import javax.swing.event.TreeSelectionListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

fun interface TreeVisitor {
  enum class Action { CONTINUE, INTERRUPT, SKIP_CHILDREN, SKIP_SIBLINGS }

  fun visit(path: TreePath): Action
}

// the model as the tree sees it; here it is walked at once, on the caller's thread
class AsyncTreeModel(private val model: TreeModel, foreground: Boolean, parent: Disposable) : TreeModel by model {
  // the first path where the visitor stops, or null once the whole tree is walked
  fun accept(visitor: TreeVisitor, allowLoading: Boolean): Promise<TreePath?> = Promises.resolvedPromise(walk(TreePath(model.root ?: return Promises.resolvedPromise(null)), visitor))

  private fun walk(path: TreePath, visitor: TreeVisitor): TreePath? {
    when (visitor.visit(path)) {
      TreeVisitor.Action.INTERRUPT -> return path
      // SKIP_SIBLINGS skips only this node's children here; the platform also skips its later
      // siblings.
      TreeVisitor.Action.SKIP_CHILDREN, TreeVisitor.Action.SKIP_SIBLINGS -> return null
      TreeVisitor.Action.CONTINUE -> Unit
    }
    val node = path.lastPathComponent
    for (i in 0 until model.getChildCount(node)) {
      walk(path.pathByAddingChild(model.getChild(node, i)), visitor)?.let { return it }
    }
    return null
  }
}

// keeps a selection once the selected node goes; the stand-in's trees do not lose it
class RestoreSelectionListener : TreeSelectionListener {
  override fun valueChanged(event: TreeSelectionEvent) {
  }
}
