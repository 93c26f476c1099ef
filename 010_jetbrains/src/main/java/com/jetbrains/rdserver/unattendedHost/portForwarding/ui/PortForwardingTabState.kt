/*
 * Holds the reactive state of a port forwarding tab: three lists of forwarded ports, one per kind,
 * plus flags for selection, saving, remote mode, unsaved changes and input errors. Callers add or
 * remove ports through methods that pick the target list from each item's runtime type. Each
 * change to any of the three lists rebuilds allForwardedPorts, so it mirrors them in reverse,
 * direct, exposed order.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedDirectPortUiData
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedExposedPortUiData
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedReversePortUiData

data class PortForwardingTabState(
  var isSaving: Boolean = false,

  val hasPorts: Property<Boolean> = Property(false),
  val selectedPort: Property<ForwardedPortUiData?> = Property(null),

  val reverseForwardPorts: ViewableList<ForwardedPortUiData> = ViewableList(),
  val directForwardPorts: ViewableList<ForwardedPortUiData> = ViewableList(),
  val exposedPorts: ViewableList<ForwardedPortUiData> = ViewableList(),
  val allForwardedPorts: ViewableList<ForwardedPortUiData> = ViewableList(),

  val isRemote: Property<Boolean> = Property(false),
  val hasUnsavedChanges: OptProperty<Boolean> = OptProperty(false),

  var hasNoInputErrors: Property<Boolean> = Property(true),
) {
  /**
   * This order sets both the order of allForwardedPorts and how removeForwardedPortAt maps a flat
   * index.
   */
  val allListsForForwardedPorts = listOf(reverseForwardPorts, directForwardPorts, exposedPorts)

  init {
    allListsForForwardedPorts.forEach {
      // The Eternal lifetime keeps these subscriptions for the object's whole life, so every
      // single add or remove triggers a full rebuild.
      it.advise(Lifetime.Eternal) { _ -> updateAllForwardedPortsList() }
    }
  }

  // index counts across all lists in the order of allListsForForwardedPorts
  fun removeForwardedPortAt(index: Int): ForwardedPortUiData? {
    // With list sizes 2, 1 and 3, index 4 skips two, then one, and removes exposedPorts[1]; an
    // index of 6 or more returns null.
    var toRemove = index
    allListsForForwardedPorts.forEach { list ->
      if (toRemove < list.size) {
        return list.removeAt(toRemove)
      }
      toRemove -= list.size
    }
    return null
  }

  fun addForwardedPort(portData: ForwardedPortUiData) {
    findTargetForwardedPortsList(portData).add(portData)
  }

  fun addForwardedPorts(portsData: List<ForwardedPortUiData>) = portsData.forEach(::addForwardedPort)

  fun removeForwardedPort(portData: ForwardedPortUiData) {
    // Removing a port that is not in its list leaves the list unchanged.
    findTargetForwardedPortsList(portData).remove(portData)
  }

  /**
   * A subtype other than these three makes error() throw IllegalStateException, so an add or
   * remove of it fails.
   */
  private fun findTargetForwardedPortsList(portUiData: ForwardedPortUiData) = when (portUiData) {
    is ForwardedReversePortUiData -> reverseForwardPorts
    is ForwardedExposedPortUiData -> exposedPorts
    is ForwardedDirectPortUiData -> directForwardPorts
    else -> error("port data type missing in PortForwardingTab ${portUiData.javaClass.simpleName}")
  }

  private fun updateAllForwardedPortsList() {
    allForwardedPorts.apply {
      // Clearing first keeps each rebuild from duplicating entries.
      clear()
      addAll(reverseForwardPorts)
      addAll(directForwardPorts)
      addAll(exposedPorts)
    }
  }
}
