package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor

// what a client asks the host about the plug-ins that a language is split over
interface RdLanguageSplitRpc {
  suspend fun getPluginIdList(): List<String>

  /**
   * The modules of the given backend plug-in, as the host's helper sorts them.
   */
  suspend fun getModulesInfo(backendPluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo

  companion object {
    @JvmStatic
    fun getInstance(): RdLanguageSplitRpc = com.intellij.openapi.components.service()
  }
}

// finds the content modules of a plug-in that belong to one side
class RdLanguageSplitHelper(private val moduleType: ModuleType) {
  // the plug-in's modules for this side (named for it, or for neither side); the descriptor declares no mandatory extensions
  fun collectModulesInfo(descriptor: IdeaPluginDescriptor): ModulesInfo = ModulesInfo(
    descriptor.contentModules
      .filter { module -> ModuleType.entries.none { it != moduleType && it.suffix != null && module.endsWith(it.suffix) } }
      .map { ModuleInfo(it, moduleType, emptyList()) },
    emptyList(),
  )

  companion object {
    // COMMON has no suffix, so a module named for neither side counts as common. For BE,
    // "x.frontend" is dropped while "x.backend" and "x" are kept.
    enum class ModuleType(val suffix: String?) { FE(".frontend"), BE(".backend"), COMMON(null) }

    // where an extension point's extensions run
    enum class WhereItRuns(val allowedTypes: Set<ModuleType>) {
      /**
       * Frontend extensions may sit in frontend or common modules, never in backend ones.
       */
      FRONTEND(setOf(ModuleType.FE, ModuleType.COMMON)),
      BACKEND(setOf(ModuleType.BE, ModuleType.COMMON)),
      /**
       * Common extensions may sit in modules of any type.
       */
      COMMON(ModuleType.entries.toSet()),
    }

    data class ExtensionInfo(val epName: String, val whereItRuns: WhereItRuns, val isAllowed: Boolean, val severity: String,
                             val implementationList: List<String>)

    data class ModuleInfo(val moduleName: String, val moduleType: ModuleType, val extensions: List<ExtensionInfo>)

    // collectModulesInfo always leaves missingMandatoryExtensions empty and gives each module no
    // extensions.
    data class ModulesInfo(val modules: List<ModuleInfo>, val missingMandatoryExtensions: List<ExtensionInfo>)
  }
}
