// Stand-in for the host IDE platform's message bundles: a properties file read through MessageFormat.
package com.intellij

import java.text.MessageFormat
import java.util.ResourceBundle

open class DynamicBundle(private val path: String) {
  fun getMessage(key: String, vararg params: Any?): String {
    // Root locale only, unlike the platform.
    val pattern = ResourceBundle.getBundle(path, java.util.Locale.ROOT, javaClass.classLoader).getString(key)
    return if (params.isEmpty()) pattern else MessageFormat.format(pattern, *params)
  }
}

object CommonBundle : DynamicBundle("messages.CommonBundle") {
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = getMessage(key, *params)

  @JvmStatic
  fun getCancelButtonText(): String = "Cancel"
}
