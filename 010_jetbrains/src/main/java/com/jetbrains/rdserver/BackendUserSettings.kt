package com.jetbrains.rdserver

// the host user's settings
object BackendUserSettings {
  // the name the host's user is shown under: the system user's
  @JvmStatic
  fun getHostUserName(): String = System.getProperty("user.name") ?: "Host"
}
