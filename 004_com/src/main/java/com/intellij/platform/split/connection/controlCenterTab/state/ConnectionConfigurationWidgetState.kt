/*
 * Persists the widget's settings through BaseState: five stored durations, each a number with its
 * unit, and three flags for expanded panels.
 */
package com.intellij.platform.split.connection.controlCenterTab.state

import com.intellij.openapi.components.BaseState
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// a stored duration as its number and unit
class ConnectionConfigDurationStateProperty(value: Long = 0L, unit: DurationUnit = DurationUnit.MILLISECONDS) : BaseState() {
  var value: Long by property(value)
  var unit: DurationUnit by property(unit)

  /**
   * A value of 5 with SECONDS gives 5 s.
   */
  fun toKotlinDuration(): Duration = value.toDuration(unit)
}

// what the widget keeps between sessions
class ConnectionConfigurationWidgetState : BaseState() {
  /**
   * Each duration starts as 0 milliseconds; these read-only references point to nested state
   * objects whose fields change in place.
   */
  val delayPingDirect by property(ConnectionConfigDurationStateProperty())
  val delayPingUi by property(ConnectionConfigDurationStateProperty())
  val connectionIdleTimeout by property(ConnectionConfigDurationStateProperty())
  val pingsInterval by property(ConnectionConfigDurationStateProperty())
  val transportLifetimeTerminationDelay by property(ConnectionConfigDurationStateProperty())
  /**
   * Panels start expanded.
   */
  var pingPanelExpanded by property(true)
  var connectionStatePanelExpanded by property(true)
  var connectionConfigPanelExpanded by property(true)
}
