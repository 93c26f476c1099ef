// Stand-in for the host IDE platform's module removal: removes the selected modules from their project.
package com.intellij.openapi.roots.ui.configuration.actions

import com.intellij.ide.DeleteProvider
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.project.ProjectManager

class ModuleDeleteProvider private constructor() : DeleteProvider {
  override fun deleteElement(dataContext: DataSnapshot) {
    val modules = dataContext[LangDataKeys.MODULE_CONTEXT_ARRAY] ?: return
    // Removes them from every open project without the confirmation the platform asks for.
    ProjectManager.getInstance().openProjects.forEach { ModuleManager.getInstance(it).modules.removeAll(modules.toSet()) }
  }

  companion object {
    private val instance = ModuleDeleteProvider()

    @JvmStatic
    fun getInstance(): ModuleDeleteProvider = instance
  }
}
