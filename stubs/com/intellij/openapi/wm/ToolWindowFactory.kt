// Stand-in for the host IDE platform's tool-window factories: the factory registered for a tool window id.
package com.intellij.openapi.wm

import com.intellij.ide.plugins.PluginDescriptor
import com.intellij.openapi.project.Project

interface ToolWindowFactory {
  fun shouldBeAvailable(project: Project): Boolean = true

  fun init(toolWindow: ToolWindow) {}

  suspend fun manage(toolWindow: ToolWindow, toolWindowManager: ToolWindowManager) {}

  fun createToolWindowContent(project: Project, toolWindow: ToolWindow)

  companion object {
    // the factory of the plug-in descriptor's <toolWindow id=… factoryClass=…/>
    @JvmStatic
    fun find(id: String): ToolWindowFactory? = PluginDescriptor.extensions("toolWindow").firstOrNull { it.getAttribute("id") == id }
      ?.let { PluginDescriptor.instantiate(it.getAttribute("factoryClass")) as ToolWindowFactory }
  }
}
