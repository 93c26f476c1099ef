// Stand-in for the host IDE platform's application internals: no integration test runs here.
package com.intellij.openapi.application.ex

object ApplicationManagerEx {
  @JvmStatic
  fun isInIntegrationTest(): Boolean = false
}
