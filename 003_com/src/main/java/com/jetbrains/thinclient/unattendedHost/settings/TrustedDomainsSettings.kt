package com.jetbrains.thinclient.unattendedHost.settings

// the domains whose links the host may open without asking
class TrustedDomainsSettings {
  /**
   * Adding a domain that is already there changes nothing.
   */
  private val trustedDomains = java.util.concurrent.CopyOnWriteArraySet<String>()

  fun makeTrusted(domain: String) {
    trustedDomains.add(domain)
  }
}
