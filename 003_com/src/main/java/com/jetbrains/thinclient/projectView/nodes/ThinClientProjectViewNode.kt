/*
 * Wraps a host node model as a platform tree node. The id, drop type, file and name are read from
 * the model on each access, and only the list of children is built once.
 */
package com.jetbrains.thinclient.projectView.nodes

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.codeWithMe.model.ProjectViewNodeModel
import com.jetbrains.rd.ide.model.RdDndTargetType
import java.nio.file.Path

// a node of the host's project view on the client
class ThinClientProjectViewNode(project: Project, val model: ProjectViewNodeModel) : AbstractTreeNode<ProjectViewNodeModel>(project, model) {
  // how the node takes a drop
  class Descriptor(val dndTargetType: RdDndTargetType)

  val id: Int? get() = model.id

  /**
   * A new descriptor is made on each read.
   */
  val descriptor: Descriptor? get() = Descriptor(model.dndTargetType)

  val virtualFile: VirtualFile? get() = model.filePath?.let { VirtualFile(Path.of(it)) }

  /**
   * The children are wrapped on first access and cached, so later changes to the model's children
   * are not seen here.
   */
  val children: List<ThinClientProjectViewNode> by lazy { model.children.map { ThinClientProjectViewNode(project, it) } }

  override fun toString(): String = model.name
}
