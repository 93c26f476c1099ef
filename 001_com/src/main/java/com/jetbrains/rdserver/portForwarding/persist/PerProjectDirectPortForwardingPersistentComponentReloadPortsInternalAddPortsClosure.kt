package com.jetbrains.rdserver.portForwarding.persist

/** Saves each added directly forwarded port through the persistent manager. */
internal class PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalAddPortsClosure :
  suspend (ForwardedPortInfo) -> Unit {
  override suspend operator fun invoke(info: ForwardedPortInfo) {
    PortForwardingPersistentManager.getInstance().saveDirectPort(info)
  }
}
