/*
 * Keeps a project's forwarded ports between sessions, with one component for direct ports and one
 * for reverse ones. persistPort launches the save in the component's scope and returns the job at
 * once. reloadPorts handles each port through a new closure, applying removals before additions.
 */
package com.jetbrains.rdserver.portForwarding.persist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// keeps a project's directly forwarded ports between sessions
class PerProjectDirectPortForwardingPersistentComponent(private val scope: CoroutineScope) {
  /**
   * Returns without waiting; join the job to know the port was saved.
   */
  fun persistPort(info: ForwardedPortInfo): Job = scope.launch { PerProjectDirectPortForwardingPersistentComponentPersistPortInternalClosure2(info)(this) }

  // saves the ports that came and drops the ones that went
  suspend fun reloadPorts(added: List<ForwardedPortInfo>, removed: List<ForwardedPortInfo>) {
    // Removals run before additions.
    removed.forEach { PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalRemovePortsClosure()(it) }
    added.forEach { PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalAddPortsClosure()(it) }
  }
}

// keeps a project's reverse-forwarded ports between sessions
class PerProjectReversePortForwardingPersistentComponent(private val scope: CoroutineScope) {
  /**
   * Returns without waiting for the save; the job follows it.
   */
  fun persistPort(info: ReverseForwardedPortInfo): Job = scope.launch { PerProjectReversePortForwardingPersistentComponentPersistPortInternalClosure2(info)(this) }

  /**
   * Handles the removed ports first, then the added ones.
   */
  suspend fun reloadPorts(added: List<ReverseForwardedPortInfo>, removed: List<ReverseForwardedPortInfo>) {
    removed.forEach { PerProjectReversePortForwardingPersistentComponentReloadPortsInternalRemovePortsClosure()(it) }
    added.forEach { PerProjectReversePortForwardingPersistentComponentReloadPortsInternalAddPortsClosure()(it) }
  }
}
