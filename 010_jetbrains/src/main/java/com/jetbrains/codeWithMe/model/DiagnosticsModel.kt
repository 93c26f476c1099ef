package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import java.util.UUID

data class FingerprintsData(val fingerprints: List<String>)

// a log file sent between host and client, under its name and id
data class LogFileData(val name: String, val uuid: UUID)

// the diagnostics calls between host and client: the client's log, and files by id
class DiagnosticsModel {
  val requestLog: RdCall<Unit, LogFileData?> = RdCall()
  val downloadFile: RdCall<UUID, ByteArray> = RdCall()
  /**
   * concurrent, so files can be added and read from different threads
   */
  val files: MutableMap<UUID, ByteArray> = java.util.concurrent.ConcurrentHashMap()
}

/**
 * one model per protocol: the first read creates it and later reads return the same one
 */
val IProtocol.diagnosticsModel: DiagnosticsModel
  get() = getOrCreateExtension(DiagnosticsModel::class) { DiagnosticsModel() }
