package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor

// what a client asks the host about the plug-ins that a language is split over
interface RdLanguageSplitRpc {
  suspend fun getPluginIdList(): List<String>

  suspend fun getModulesInfo(backendPluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo
}

// finds the content modules of a plug-in that belong to one side
class RdLanguageSplitHelper(private val moduleType: ModuleType) {
  // the plug-in's modules for this side (named for it, or for neither side), and the plug-ins it depends on
  fun collectModulesInfo(descriptor: IdeaPluginDescriptor): ModulesInfo = ModulesInfo(
    descriptor.contentModules.filter { module -> ModuleType.entries.none { it != moduleType && module.endsWith(it.suffix) } },
    descriptor.dependencies,
  )

  companion object {
    enum class ModuleType(val suffix: String) { FE(".frontend"), BE(".backend") }

    data class ModulesInfo(val modules: List<String>, val dependencies: List<String>)
  }
}
