/*
 * Looks up the frontend's localized messages by key, filling in the given parameters.
 */
package com.intellij.cwm.frontend

import com.intellij.DynamicBundle

object CodeWithMeFrontendBundle : DynamicBundle("messages.CodeWithMeFrontendBundle") {
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = getMessage(key, *params)
}
