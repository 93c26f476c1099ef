// Stand-in for the host IDE platform's modules: a project is one module whose content root is the project folder.
package com.intellij.openapi.module

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFileSystemItem
import java.nio.file.Path
import java.util.concurrent.CopyOnWriteArrayList

class Module(val name: String, val contentRoot: Path)

// a module that is not loaded: its name
class UnloadedModuleDescription(val name: String)

class ModuleManager private constructor(project: Project) {
  val modules: MutableList<Module> = CopyOnWriteArrayList(listOfNotNull(project.basePath?.let { Module(project.name, Path.of(it)) }))

  fun getUnloadedModuleDescription(moduleName: String): UnloadedModuleDescription? = null

  companion object {
    private val KEY = Key.create<ModuleManager>("ModuleManager")

    @JvmStatic
    fun getInstance(project: Project): ModuleManager =
      synchronized(project) { project.getUserData(KEY) ?: ModuleManager(project).also { project.putUserData(KEY, it) } }
  }
}

object ModuleUtilCore {
  // the module whose content holds the element's file
  @JvmStatic
  fun findModuleForPsiElement(element: PsiElement): Module? {
    val item = element as? PsiFileSystemItem ?: element.containingFile ?: return null
    val path = item.virtualFile.toNioPath
    return ModuleManager.getInstance(element.project).modules.firstOrNull { path.startsWith(it.contentRoot) }
  }
}
