package com.jetbrains.rdserver.portForwarding.utils

// a running process and the command line it was started with, if the system tells it
class ProcessInfo(val pid: Long, val commandLine: String?)

object ProcessInfoUtil {
  /**
   * A process whose command line the system does not report gets null, not an empty string.
   */
  fun getForCurrentOs(): List<ProcessInfo> =
    ProcessHandle.allProcesses().map { ProcessInfo(it.pid(), it.info().commandLine().orElse(null)) }.toList()
}
