/*
 * Checks how the frontend helper gathers module info for a plug-in whose modules include frontend
 * and backend ones. The frontend's modules are collected against the host plug-in id, under an
 * application registered for the test.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.extensions.PluginId
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleType
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RdLanguageSplitFrontendHelperTest {
  @Test
  fun `the frontend's modules are merged with the host plug-in's, leaving out the backend's own`() = runBlocking {
    ApplicationManager.setApplication(Application())
    try {
      // One plug-in id, "lang", with a plain, a frontend and a backend module.
      val frontend = IdeaPluginDescriptor(PluginId("lang"), listOf("lang", "lang.frontend", "lang.backend"), emptyList())
      val info = RdLanguageSplitFrontendHelper.collectAllModulesInfo(frontend, "com.jetbrains.rdserver")
      // Only "lang" and "lang.frontend" come back, both typed FE, in declaration order;
      // "lang.backend" is dropped.
      assertEquals(listOf("lang" to ModuleType.FE, "lang.frontend" to ModuleType.FE), info.modules.map { it.moduleName to it.moduleType })
    }
    finally {
      ApplicationManager.setApplication(null)
    }
  }
}
