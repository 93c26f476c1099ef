// Stand-in for the host IDE platform's frontend process kind: this process is no guest's frontend.
package com.intellij.platform.frontend.split

object FrontendProcessInfo {
  @Volatile
  var isGuest: Boolean = false

  val isController: Boolean get() = !isGuest
}
