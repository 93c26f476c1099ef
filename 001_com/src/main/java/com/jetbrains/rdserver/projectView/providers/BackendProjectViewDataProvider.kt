/*
 * Publishes action data for a backend project view selection. It reads the client session and the
 * selected nodes from the snapshot and keeps only the ProjectViewNode entries. It then fills the
 * sink with view, clipboard, delete, selection, file, PSI and module keys. Most file, PSI and
 * module values are computed lazily from the same node list and from the psiItems helper.
 * Clipboard and delete providers go through a file write access check for the session, so a client
 * without that access gets none of them.
 */
package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.DeleteProvider
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.impl.ModuleGroup
import com.intellij.ide.projectView.impl.ProjectRootsUtil
import com.intellij.ide.projectView.impl.moduleContext
import com.intellij.ide.projectView.impl.moduleContexts
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.module.ModuleUtilCore
import com.intellij.openapi.module.UnloadedModuleDescription
import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ui.configuration.actions.ModuleDeleteProvider
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileSystemItem
import com.intellij.psi.util.PsiUtilCore
import com.jetbrains.rdserver.actions.BackendActionDataProvider
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.projectView.BackendIdeView
import javax.swing.JPanel

class BackendProjectViewDataProvider : BackendActionDataProvider {
  override fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot) {
    val session = snapshot.get(BackendDataKeys.PROJECT_SESSION) ?: return
    val selection = snapshot.get(BackendDataKeys.PROJECT_VIEW_SELECTION) ?: return
    // If no selected node is a ProjectViewNode, nodes becomes null rather than an empty list, so
    // every key derived from it resolves to null.
    val nodes = selection.getNodes(session).filterIsInstanceTo(ArrayList<ProjectViewNode<*>>()).ifEmpty { null }
    // The local function recomputes on each call, so each lazy key maps nodes only when it is
    // requested. Nodes that yield no file system item are dropped, and if all are dropped the
    // result is null.
    fun psiItems(): List<PsiFileSystemItem>? = nodes?.mapNotNull { findPsiFileSystemItem(it) }?.ifEmpty { null }

    sink[LangDataKeys.IDE_VIEW] = BackendIdeView { psiItems() }

    // The delegator is built once per snapshot and shared by the copy, cut and paste entries
    // below.
    val delegator = BackendProjectViewDataProviderDataSnapshotDelegatorClosure(nodes, this, session.project, JPanel())

    sink[PlatformDataKeys.COPY_PROVIDER] = withCheckingPermissions(session) { delegator.copyProvider }
    sink[PlatformDataKeys.CUT_PROVIDER] = withCheckingPermissions(session) { delegator.cutProvider }
    sink[PlatformDataKeys.PASTE_PROVIDER] = withCheckingPermissions(session) { delegator.pasteProvider }

    // Module deletion is used when the selection covers module roots or unloaded modules
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = withCheckingPermissions<DeleteProvider>(session) {
      // A null item list becomes empty here, so both module checks find nothing and the backend
      // element delete provider is chosen.
      val psiItems = psiItems() ?: emptyList()
      val moduleContexts = moduleContexts(session.project, psiItems.toTypedArray())
      val unloadedModules = getUnloadedModules(session.project, psiItems)
      if (moduleContexts.isNotEmpty() || unloadedModules.isNotEmpty()) {
        ModuleDeleteProvider.getInstance()
      } else {
        BackendProjectViewDeleteElementProvider
      }
    }

    // singleOrNull yields null for two or more nodes, so a single selected item is only reported
    // for a one-node selection.
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = nodes?.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = nodes?.toTypedArray()

    sink.lazy(CommonDataKeys.NAVIGATABLE_ARRAY) {
      nodes?.toTypedArray()
    }
    sink.lazy(PlatformDataKeys.VIRTUAL_FILE_ARRAY) {
      psiItems()?.map(PsiFileSystemItem::getVirtualFile)?.toTypedArray()
    }
    sink.lazy(CommonDataKeys.VIRTUAL_FILE) {
      psiItems()?.firstOrNull()?.virtualFile
    }
    sink.lazy(LangDataKeys.PSI_ELEMENT_ARRAY) {
      nodes?.map(AbstractTreeNode<*>::getValue)?.filterIsInstance<PsiElement>()?.toTypedArray()
    }
    sink.lazy(LangDataKeys.PSI_ELEMENT) {
      nodes?.map(AbstractTreeNode<*>::getValue)?.filterIsInstance<PsiElement>()?.firstOrNull()
    }
    // The first selected directory is preferred. Otherwise the directory of the first selected
    // file that has one is used, so selecting a file and a directory gives the directory.
    sink.lazy(LangDataKeys.PASTE_TARGET_PSI_ELEMENT) {
      psiItems()
        ?.filterIsInstance<PsiDirectory>()
        ?.firstOrNull()
        ?: psiItems()
          ?.firstNotNullOfOrNull { (it as? PsiFile)?.containingDirectory }
    }
    // Items that map to no module are ignored. The module is reported only when the remaining
    // items all map to the same one, so two distinct modules give null.
    sink.lazy(PlatformCoreDataKeys.MODULE) {
      val psiItems = psiItems() ?: return@lazy null
      val modules = psiItems
        .mapNotNull { ModuleUtilCore.findModuleForPsiElement(it) }
        .distinct()
      modules.singleOrNull()
    }
    sink.lazy(LangDataKeys.MODULE_CONTEXT) {
      // A module context is only derived for a one-node selection.
      val node = nodes?.singleOrNull() ?: return@lazy null
      moduleContext(session.project, node.value)
    }
    sink.lazy(LangDataKeys.MODULE_CONTEXT_ARRAY) {
      moduleContexts(
        session.project,
        nodes?.mapNotNull { it.value }?.toTypedArray() ?: emptyArray(),
      ).toTypedArray()
    }
    sink.lazy(ModuleGroup.ARRAY_DATA_KEY) {
      nodes?.mapNotNull { it.value as? ModuleGroup }?.toTypedArray()
    }
  }

  /**
   * The getter runs only after the check passes, so providers are not even built for clients
   * without file write access.
   */
  private fun <T> withCheckingPermissions(session: ClientProjectSession, getter: () -> T?): T? {
    val manager = ClientPermissionManager.getInstance(session)
    if (!manager.hasFileWriteAccess()) {
      return null
    }
    return getter()
  }

  private fun getUnloadedModules(project: Project, psiItems: List<PsiFileSystemItem>): List<UnloadedModuleDescription> {
    // Only directories are checked. Each directory that is the content root of an unloaded module
    // contributes that module's description.
    return psiItems.filterIsInstance<PsiDirectory>().mapNotNull {
      val moduleUnloadedInDirectory = ProjectRootsUtil.findUnloadedModuleByContentRoot(it.virtualFile, project)
      moduleUnloadedInDirectory?.let { ModuleManager.getInstance(project).getUnloadedModuleDescription(it) }
    }
  }

  /**
   * The node's value is returned when it is itself a file system item. Any other PsiElement gives
   * its containing file, which may be null. Other nodes fall back to their virtual file resolved
   * through PsiUtilCore.
   */
  private fun findPsiFileSystemItem(node: AbstractTreeNode<*>): PsiFileSystemItem? {
    val psiFileSystemItem = node.value as? PsiFileSystemItem
    if (psiFileSystemItem != null) {
      return psiFileSystemItem
    }
    val psiElement = node.value as? PsiElement
    if (psiElement != null) {
      return psiElement.containingFile
    }
    val projectViewNode = node as? ProjectViewNode<*>
    val virtualFile = projectViewNode?.virtualFile
    return virtualFile?.let { PsiUtilCore.findFileSystemItem(projectViewNode.project, it) }
  }
}
