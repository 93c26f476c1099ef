// Stand-in for the host IDE platform's tree helpers: paths made visible and selected.
package com.intellij.util.ui.tree

import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.TreeVisitor
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import javax.swing.JTree
import javax.swing.tree.TreePath

object TreeUtil {
  // the tree's keyboard actions are Swing's own here
  @JvmStatic
  fun installActions(tree: JTree) {
  }

  // the path the visitor finds, expanded so it shows
  // the promise holds null when the visitor finds nothing
  @Suppress("UNCHECKED_CAST")
  @JvmStatic
  fun promiseMakeVisible(tree: JTree, visitor: TreeVisitor): Promise<TreePath> {
    val model = tree.model as? AsyncTreeModel ?: return Promises.resolvedPromise<TreePath?>(null) as Promise<TreePath>
    return model.accept(visitor, true).onSuccess { path -> path?.let { tree.expandPath(it.parentPath ?: it) } } as Promise<TreePath>
  }

  @JvmStatic
  fun selectPath(tree: JTree, path: TreePath) {
    tree.selectionPath = path
    tree.scrollPathToVisible(path)
  }
}
