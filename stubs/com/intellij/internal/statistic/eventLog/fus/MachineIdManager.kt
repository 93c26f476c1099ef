// Stand-in for the host IDE platform's usage statistics: a machine id anonymised by hashing.
package com.intellij.internal.statistic.eventLog.fus

import java.security.MessageDigest

object MachineIdManager {
  fun getAnonymizedMachineId(machineId: String): String =
    MessageDigest.getInstance("SHA-256").digest(machineId.toByteArray()).joinToString("") { "%02x".format(it) }
}
