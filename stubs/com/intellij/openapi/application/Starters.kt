// Stand-in for the host IDE platform's app starters: found by id in the plug-in descriptor.
package com.intellij.openapi.application

import com.intellij.ide.CliResult
import com.intellij.ide.plugins.PluginDescriptor

interface ApplicationStarter {
  val isHeadless: Boolean get() = false

  val requiredModality: Int get() = NOT_IN_EDT

  fun premain(args: List<String>) {}

  fun main(args: List<String>) {}

  fun canProcessExternalCommandLine(): Boolean = false

  suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    CliResult(1, "${javaClass.name} does not process external command lines")

  companion object {
    const val NOT_IN_EDT: Int = 0
    const val ANY_MODALITY: Int = 1

    @JvmStatic
    fun findStarter(key: String): ApplicationStarter? =
      PluginDescriptor.extensions("appStarter").firstOrNull { it.getAttribute("id") == key }?.let {
        PluginDescriptor.instantiate(it.getAttribute("implementation")) as ApplicationStarter
      }
  }
}

abstract class ModernApplicationStarter : ApplicationStarter {
  final override val requiredModality: Int get() = ApplicationStarter.NOT_IN_EDT

  abstract suspend fun start(args: List<String>)

  final override fun main(args: List<String>) = throw UnsupportedOperationException("use start")
}
