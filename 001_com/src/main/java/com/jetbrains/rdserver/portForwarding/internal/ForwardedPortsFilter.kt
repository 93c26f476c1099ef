/*
 * Selects forwarded ports from a list by direction and by port number. Each filter walks the
 * receiver once, in order, and copies matching ports into a new list, so the input is left
 * unchanged, order is kept, and no match gives an empty list. A port counts as direct when its
 * configuration is global or per-client direct, and as reversed only when it is per-client
 * reversed. The public number filters dispatch on PortDirectionType to private helpers, and the
 * backend and frontend filters join two of those helpers.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort

object ForwardedPortsFilter {
  private val logger = Logger.getInstance(ForwardedPortsFilter::class.java)

  fun List<ForwardedPort>.filterPortsByDirection(direction: PortDirectionType) : List<ForwardedPort> {
    return when (direction) {
      PortDirectionType.DIRECT -> filterDirectForwardedPorts()
      PortDirectionType.REVERSED -> filterReverseForwardedPorts()
    }
  }

  /**
   * Global ports pass here alongside per-client direct ones, so they are grouped with direct ports
   * and never returned by the reversed filter.
   */
  fun List<ForwardedPort>.filterDirectForwardedPorts() : List<ForwardedPort> {
    val list = ArrayList<ForwardedPort>()
    for (port in this) {
      val isCurrent = port.configuration.isGlobalForwardedPort() ||
                      port.configuration.isPerClientDirectForwardedPort()

      if (!isCurrent) continue

      list.add(port)
    }
    return list
  }

  /**
   * Only per-client reversed configurations pass, so global ports are always dropped here.
   */
  fun List<ForwardedPort>.filterReverseForwardedPorts() : List<ForwardedPort> {
    val list = ArrayList<ForwardedPort>()
    for (port in this) {
      val isCurrent = port.configuration.isPerClientReversedForwardedPort()
      if (!isCurrent) continue

      list.add(port)
    }
    return list
  }

  /**
   * Compares against each port's targetPortNumber, using the same direct or reversed test as
   * filterPortsByDirection.
   */
  fun List<ForwardedPort>.filterForwardedPortsByTargetPortNumber(
    portDirectionType: PortDirectionType,
    targetPortNumber: Int
  ) : List<ForwardedPort> {
    return when (portDirectionType) {
      PortDirectionType.DIRECT -> filterDirectPortsByTargetPortNumber(targetPortNumber)
      PortDirectionType.REVERSED -> filterReversePortsByTargetPortNumber(targetPortNumber)
    }
  }

  /**
   * Same dispatch as the target filter but compares counterpartPortNumber instead.
   */
  fun List<ForwardedPort>.filterForwardedPortsByCounterpartPortNumber(
    portDirectionType: PortDirectionType,
    counterpartPortNumber: Int
  ) : List<ForwardedPort> {
    return when (portDirectionType) {
      PortDirectionType.DIRECT -> filterDirectPortsByCounterpartPortNumber(counterpartPortNumber)
      PortDirectionType.REVERSED -> filterReversePortsByCounterpartPortNumber(counterpartPortNumber)
    }
  }

  /**
   * A backend port number is the target of a direct port but the counterpart of a reversed one.
   * Example: for 8080, a direct port targeting 8080 and a reversed port whose counterpart is 8080
   * are both returned, direct matches first.
   */
  fun List<ForwardedPort>.filterBackendForwardedPorts(portNumber: Int) : List<ForwardedPort> {
    return filterDirectPortsByTargetPortNumber(portNumber) +
                          filterReversePortsByCounterpartPortNumber(portNumber)
  }

  /**
   * Mirror of filterBackendForwardedPorts: the frontend number is the counterpart of a direct port
   * and the target of a reversed one, with direct matches listed first.
   */
  fun List<ForwardedPort>.filterFrontendForwardedPorts(portNumber: Int) : List<ForwardedPort> {
    return filterDirectPortsByCounterpartPortNumber(portNumber) +
                          filterReversePortsByTargetPortNumber(portNumber)
  }

  private fun List<ForwardedPort>.filterDirectPortsByTargetPortNumber(
    targetPortNumber: Int
  ) : List<ForwardedPort> {
    val list = ArrayList<ForwardedPort>()
    for (port in this) {
      // The parentheses matter: without them && would bind only to the per-client check, and every
      // global port would match regardless of its number.
      val isCurrent = (port.configuration.isGlobalForwardedPort() ||
                      port.configuration.isPerClientDirectForwardedPort()) &&
                      port.targetPortNumber == targetPortNumber

      if (isCurrent) {
        list.add(port)
      }
    }
    return list
  }

  private fun List<ForwardedPort>.filterDirectPortsByCounterpartPortNumber(
    counterpartPortNumber: Int
  ) : List<ForwardedPort> {
    val list = ArrayList<ForwardedPort>()
    for (port in this) {
      // Grouped the same way as the target check, so global ports are also tested against the
      // number.
      val isCurrent = (port.configuration.isGlobalForwardedPort() ||
                       port.configuration.isPerClientDirectForwardedPort()) &&
                      port.counterpartPortNumber == counterpartPortNumber

      if (isCurrent) {
        list.add(port)
      }
    }
    return list
  }

  private fun List<ForwardedPort>.filterReversePortsByTargetPortNumber(
    targetPortNumber: Int
  ) : List<ForwardedPort> {
    val list = ArrayList<ForwardedPort>()
    for (port in this) {
      // Reversed matching needs both the per-client reversed configuration and an equal target
      // number.
      val isCurrent = port.configuration.isPerClientReversedForwardedPort() && port.targetPortNumber == targetPortNumber
      if (isCurrent) {
        list.add(port)
      }
    }
    return list
  }

  private fun List<ForwardedPort>.filterReversePortsByCounterpartPortNumber(
    counterpartPortNumber: Int
  ) : List<ForwardedPort> {
    val list = ArrayList<ForwardedPort>()
    for (port in this) {
      val isCurrent = port.configuration.isPerClientReversedForwardedPort() && port.counterpartPortNumber == counterpartPortNumber
      if (isCurrent) {
        list.add(port)
      }
    }
    return list
  }
}
