// Stand-in for the host IDE platform's plug-in id.
package com.intellij.openapi.extensions

class PluginId(val idString: String) {
  companion object {
    /**
     * Each call makes a new object with no equality, while the platform gives one id per string.
     */
    @JvmStatic
    fun getId(idString: String): PluginId = PluginId(idString)
  }
}
