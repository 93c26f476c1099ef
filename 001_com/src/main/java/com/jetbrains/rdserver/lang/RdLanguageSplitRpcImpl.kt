/*
 * Answers remote queries about the installed plugins. It lists every plugin's id string, and for a
 * given plugin id it builds module info through a split helper created with ModuleType.BE.
 */
package com.jetbrains.rdserver.lang

import com.intellij.ide.plugins.PluginManagerCore
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

class RdLanguageSplitRpcImpl : RdLanguageSplitRpc {
  override suspend fun getPluginIdList(): List<String> {
    return PluginManagerCore.getPlugins().map { it.pluginId.idString }
  }

  override suspend fun getModulesInfo(backendPluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo {
    // The id must match the id string exactly; an unknown id returns module info with two empty
    // lists instead of failing.
    val pluginDescriptor = PluginManagerCore.getPlugins().find { it.pluginId.idString == backendPluginId }
    if (pluginDescriptor == null) {
      return RdLanguageSplitHelper.Companion.ModulesInfo(emptyList(), emptyList())
    }

    val helper = RdLanguageSplitHelper(RdLanguageSplitHelper.Companion.ModuleType.BE)
    return helper.collectModulesInfo(pluginDescriptor)
  }
}
