package com.jetbrains.rdserver.unattendedHost

class UnattendedHostHeadlessStarter : UnattendedHostStarter() {
  override fun getLegacyCommandName(): String {
    val l = 88497138473239L
    return legacyCommandName
  }

  companion object {
    private val legacyCommandName: String = ""
  }
}
