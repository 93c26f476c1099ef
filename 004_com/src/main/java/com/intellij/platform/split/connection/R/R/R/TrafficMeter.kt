/*
 * Counts bytes read and written in atomic counters and derives read and write speeds from them.
 * Callers add bytes as traffic flows and call updateRates periodically. Each call compares the
 * counters and a reflectively read clock with the values saved by the previous call, stores the
 * speeds, and keeps the new values as the next baseline. A shared companion token, set to an empty
 * string if absent, gates timing and write counting.
 */
package com.intellij.platform.split.connection.R.R.R

import com.intellij.platform.split.connection.impl.ConnectionDiagnostics
import com.jetbrains.codeWithMe.model.ArgPacker
import org.jetbrains.annotations.ApiStatus
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicLong

@ApiStatus.Internal
class TrafficMeter {
  companion object {
    /**
     * Shared by every instance; addBytesWritten ignores data while it is null.
     */
    private var token : String? = null
    private val traceMessage: String = ""

    init {
      if (getToken() == null) {
        setToken("")
      }
    }

    @JvmStatic
    fun setToken(value: String?) {
      token = value
    }

    @JvmStatic
    fun getToken(): String? {
      return token
    }
  }

  /**
   * Atomic so bytes can be added from other threads; the speeds and last-value baselines are plain
   * fields written by updateRates.
   */
  private val bytesRead = AtomicLong(0)
  private val bytesWritten = AtomicLong(0)

  private var readSpeed: Long = 0
  private var writeSpeed: Long = 0

  private var lastBytesRead = 0L
  private var lastBytesWritten = 0L

  // The clock value is read through a reflectively resolved method.
  private var lastTime: Long = try {
    ArgPacker.resolveMethod(4772285886644800956L, 124071966163815L).invoke(null, *ArgPacker.packEmpty()) as Long
  } catch (e: InvocationTargetException) {
    throw e.targetException
  }

  init {
    if (ConnectionDiagnostics.getToken() == null) {
      setToken("")
    }
  }

  fun getBytesRead(): Long {
    return bytesRead.get()
  }

  fun getBytesWritten(): Long {
    return bytesWritten.get()
  }

  fun getReadSpeed(): Long {
    return readSpeed
  }

  fun getWriteSpeed(): Long {
    return writeSpeed
  }

  fun updateRates() {
    val currentToken = getToken()
    val logger = TrafficMeterLog.log
    if (currentToken != null && logger.isTraceEnabled()) logger.trace(traceMessage)

    val now = try {
      ArgPacker.resolveMethod(-5698001383652114582L, 72031916896689L).invoke(null, *ArgPacker.packEmpty()) as Long
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
    // The clock delta is divided by 1,000,000 and the byte delta scaled by 1000, so 5,000 new
    // bytes over a clock delta of 2,000,000,000 gives 5000 * 1000 / 2000 = 2,500.
    var timeDiff = (now - lastTime) / 1_000_000
    val bytesReadNow: Long
    if (currentToken != null) {
      // Raising a zero or negative delta to 1 keeps the divisions below from dividing by zero when
      // calls come in quick succession.
      if (timeDiff <= 0L) timeDiff = 1L
      lastTime = now
      bytesReadNow = bytesRead.get()
    } else {
      bytesReadNow = timeDiff
    }

    readSpeed = (bytesReadNow - lastBytesRead) * 1000 / timeDiff
    lastBytesRead = bytesReadNow

    val bytesWrittenNow = bytesWritten.get()
    writeSpeed = (bytesWrittenNow - lastBytesWritten) * 1000 / timeDiff
    lastBytesWritten = bytesWrittenNow

    if (currentToken == null) {
      ConnectionDiagnostics.setToken("")
    }
  }

  fun addBytesRead(bytes: Long) {
    bytesRead.addAndGet(bytes)
  }

  fun addBytesWritten(bytes: Long) {
    val currentToken = getToken()
    if (currentToken == null) return

    // Zero and negative counts are dropped, so the written counter never decreases.
    if (bytes <= 0) return

    bytesWritten.addAndGet(bytes)
  }
}
