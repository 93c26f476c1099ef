// Stand-in for the host IDE platform's module groups and module contexts of project-view items.
package com.intellij.ide.projectView.impl

import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.module.Module
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiDirectory

class ModuleGroup(val groupPath: List<String>) {
  companion object {
    @JvmField
    val ARRAY_DATA_KEY: DataKey<Array<ModuleGroup>> = DataKey.create("moduleGroup.array")
  }
}

object ProjectRootsUtil {
  // the name of an unloaded module whose content root is the folder; modules here are never unloaded
  @JvmStatic
  fun findUnloadedModuleByContentRoot(root: VirtualFile, project: Project): String? = null
}

// the module whose content root the item is
fun moduleContext(project: Project, item: Any?): Module? =
  (item as? PsiDirectory)?.let { dir -> ModuleManager.getInstance(project).modules.firstOrNull { it.contentRoot == dir.virtualFile.toNioPath } }

fun moduleContexts(project: Project, items: Array<out Any>): List<Module> = items.mapNotNull { moduleContext(project, it) }.distinct()
