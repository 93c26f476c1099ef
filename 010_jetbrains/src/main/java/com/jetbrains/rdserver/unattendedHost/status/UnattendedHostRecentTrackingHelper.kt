/*
 * Once started, this code rewrites a small key-value status file under the IDE system directory
 * every minute. The file holds this process's id, the direct link that the unattended mode manager
 * reports, and the time of writing. A single coroutine on the application scope drives the loop,
 * and each pass calls renewStatus. That call skips the write while no link is available and only
 * logs I/O failures, so the loop keeps running.
 */
package com.jetbrains.rdserver.unattendedHost.status

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.application
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// keeps a status file that tells who tracks recent hosts that this host runs, and how it is joined
object UnattendedHostRecentTrackingHelper {
  private val logger = Logger.getInstance(UnattendedHostRecentTrackingHelper::class.java)
  /**
   * Pause between two writes, in milliseconds.
   */
  private const val RENEWAL_PERIOD_MS = 60_000L

  /**
   * Computed on each access, so it follows whatever system directory PathManager reports at that
   * moment.
   */
  val statusFile: Path get() = PathManager.getSystemDir().resolve("unattended-host.status")

  /**
   * Volatile so a job stored on one thread is seen by callers on other threads; a non-null value
   * makes later start calls return early.
   */
  @Volatile
  private var renewal: Job? = null

  @JvmStatic
  fun startCommonStatusRenewal() {
    if (renewal != null) return
    // The loop ends when the application scope is cancelled; delay also throws on cancellation, so
    // the job stops between two writes as well.
    renewal = application.coroutineScope.launch {
      while (isActive) {
        renewStatus()
        delay(RENEWAL_PERIOD_MS)
      }
    }
  }

  private fun renewStatus() {
    // Without a link nothing is written, and any earlier file content stays as it was.
    val link = UnattendedModeManagerImpl.getInstance().remoteDevDirectLink() ?: return
    try {
      // Creates the system directory if it is missing; an existing directory is not an error.
      Files.createDirectories(statusFile.parent)
      // writeString replaces the whole file on each pass with three lines: pid, link and renewed
      // as epoch milliseconds.
      Files.writeString(statusFile, "pid=${ProcessHandle.current().pid()}\nlink=$link\nrenewed=${System.currentTimeMillis()}\n")
    }
    catch (e: IOException) {
      // Only IOException is caught and logged, so one failed write does not end the renewal loop.
      logger.warn("cannot renew the host status in $statusFile", e)
    }
  }
}
