package com.jetbrains.rdserver.portForwarding.persist

/** Removes each dropped directly forwarded port through the persistent manager. */
internal class PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalRemovePortsClosure :
  suspend (ForwardedPortInfo) -> Unit {
  override suspend operator fun invoke(
    info: ForwardedPortInfo
  ) {
    PortForwardingPersistentManager.getInstance().removeDirectPort(info)
  }
}
