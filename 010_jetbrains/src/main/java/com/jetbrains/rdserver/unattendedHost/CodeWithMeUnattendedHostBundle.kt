/*
 * Looks up the unattended host's localized messages by key and fills in the given parameters.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.DynamicBundle

internal object CodeWithMeUnattendedHostBundle : DynamicBundle("messages.CodeWithMeUnattendedHostBundle") {
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = getMessage(key, *params)
}
