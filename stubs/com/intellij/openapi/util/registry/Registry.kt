// Stand-in for the host IDE platform's registry: keys set as system properties, false or empty when not set.
package com.intellij.openapi.util.registry

object Registry {
  @JvmStatic
  fun `is`(key: String): Boolean = System.getProperty(key).toBoolean()

  @JvmStatic
  fun stringValue(key: String): String = System.getProperty(key).orEmpty()
}
