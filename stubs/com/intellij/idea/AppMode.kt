// Stand-in for the host IDE platform's application mode: this program is a remote-development host.
package com.intellij.idea

object AppMode {
  @JvmStatic
  fun isRemoteDevHost(): Boolean = true
}
