package com.jetbrains.rdserver.actions.timestamps

import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.util.PsiUtilCore
import java.nio.file.Path

// what a client has selected in its project view: the selected files and folders
class BackendProjectViewSelection(private val paths: List<String>) {
  /**
   * Paths with no file system item in the project are dropped, so there may be fewer nodes than
   * paths. A malformed path throws InvalidPathException.
   */
  fun getNodes(session: ClientProjectSession): List<AbstractTreeNode<*>> = paths.mapNotNull { path ->
    PsiUtilCore.findFileSystemItem(session.project, VirtualFile(Path.of(path)))?.let { ProjectViewNode(session.project, it) }
  }
}
