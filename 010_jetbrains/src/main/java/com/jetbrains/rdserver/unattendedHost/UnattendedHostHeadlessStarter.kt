/*
 * Supplies the headless starter's legacy command name from a private companion constant.
 */
package com.jetbrains.rdserver.unattendedHost

class UnattendedHostHeadlessStarter : UnattendedHostStarter() {
  override val legacyCommandName: String get() {
    val l = 88497138473239L
    // Qualified with Companion, since the bare name would call this getter recursively.
    return Companion.legacyCommandName
  }

  companion object {
    private val legacyCommandName: String = ""
  }
}
