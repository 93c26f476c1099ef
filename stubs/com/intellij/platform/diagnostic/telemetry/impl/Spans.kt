// Stand-in for the host IDE platform's span helper: runs the block inside a span of that name.
package com.intellij.platform.diagnostic.telemetry.impl

import io.opentelemetry.api.GlobalOpenTelemetry

suspend fun <T> span(name: String, action: suspend () -> T): T {
  val span = GlobalOpenTelemetry.getTracer("span").spanBuilder(name).startSpan()
  try {
    return action()
  }
  finally {
    span.end()
  }
}
