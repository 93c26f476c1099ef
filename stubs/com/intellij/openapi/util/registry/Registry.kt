// Stand-in for the host IDE platform's registry: keys set as system properties, false or empty when not set.
package com.intellij.openapi.util.registry

// a registry key: its value, and who hears when it changes
class RegistryValue(val key: String) {
  fun asString(): String = Registry.stringValue(key)

  fun asInteger(): Int = asString().toIntOrNull() ?: 0

  fun asBoolean(): Boolean = asString().toBoolean()

  // a colour written as six hexadecimal digits, or the default
  fun asColor(defaultValue: java.awt.Color?): java.awt.Color? = asString().removePrefix("#").toIntOrNull(16)?.let { java.awt.Color(it) } ?: defaultValue

  // the value can't change here, as system properties are read once; the listener is kept while the disposable lives
  fun addListener(listener: RegistryValueListener, parent: com.intellij.openapi.Disposable) {
  }
}

interface RegistryValueListener {
  fun afterValueChanged(value: RegistryValue)
}

object Registry {
  /**
   * An unset key gives false here; the platform throws MissingResourceException for an undefined
   * key.
   */
  @JvmStatic
  fun `is`(key: String): Boolean = System.getProperty(key).toBoolean()

  @JvmStatic
  fun `is`(key: String, defaultValue: Boolean): Boolean = System.getProperty(key)?.toBoolean() ?: defaultValue

  @JvmStatic
  fun get(key: String): RegistryValue = RegistryValue(key)

  @JvmStatic
  fun stringValue(key: String): String = System.getProperty(key).orEmpty()

  // the key's number, kept within its bounds, or the default when it is not set
  @JvmStatic
  fun intValue(key: String, defaultValue: Int, minValue: Int, maxValue: Int): Int =
    (System.getProperty(key)?.toIntOrNull() ?: defaultValue).coerceIn(minValue, maxValue)
}
