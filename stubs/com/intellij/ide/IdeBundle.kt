// Stand-in for the host IDE platform's IDE message bundle; the host's texts are not here, so a message is its key.
package com.intellij.ide

object IdeBundle {
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = key
}
