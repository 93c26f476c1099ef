// Stand-in for the host IDE platform's local user settings: the user name kept for this run.
package com.intellij.remoteDev.util

object LocalUserSettings {
  @Volatile
  var userName: String = System.getProperty("user.name").orEmpty()
    private set

  fun setUserName(name: String) {
    userName = name
  }
}
