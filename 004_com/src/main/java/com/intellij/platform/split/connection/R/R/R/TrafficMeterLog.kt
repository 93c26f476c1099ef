package com.intellij.platform.split.connection.R.R.R

import com.intellij.openapi.diagnostic.Logger

/**
 * Shared logger for traffic metering, registered under the TrafficMeter class.
 */
object TrafficMeterLog {
  @JvmStatic
  val log: Logger = Logger.getInstance(TrafficMeter::class.java)
}
