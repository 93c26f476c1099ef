/*
 * Looks up messages in the common bundle by key, filling in the given parameters.
 */
package com.intellij.cwm.plugin.common

import com.intellij.DynamicBundle

object CodeWithMeCommonBundle : DynamicBundle("messages.CodeWithMeCommonBundle") {
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = getMessage(key, *params)
}
