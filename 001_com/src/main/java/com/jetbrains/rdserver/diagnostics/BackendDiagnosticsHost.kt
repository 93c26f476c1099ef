/*
 * Collects diagnostic logs over a client's protocol. The host asks a client for its log
 * descriptor, downloads that file's bytes into a temp file, and zips the host's log directory
 * together with the clients' logs. The closure classes are suspend functions that take a coroutine
 * scope or a session, and their caller invokes them. LogTransmissionHost works the other way: it
 * stores a file's bytes in the diagnostics model's files map under the request's uuid.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import com.intellij.platform.util.progress.ProgressReporter
import com.intellij.util.io.Compressor
import com.intellij.util.text.UniqueNameGenerator
import com.intellij.openapi.application.PathManager
import com.jetbrains.codeWithMe.model.LogFileData
import com.jetbrains.codeWithMe.model.diagnosticsModel
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rdserver.core.protocol
import java.io.File
import java.nio.file.Path
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope

// asks a client for its log
class BackendDiagnosticsHost private constructor(private val session: ClientAppSession) {
  /**
   * Suspends until the client answers requestLog. The result is nullable, so callers must handle a
   * client that returns no log data.
   */
  suspend fun getLog(): LogFileData? = session.protocol.diagnosticsModel.requestLog.startSuspending(Unit)

  companion object {
    // Makes a new instance on each call rather than looking up a service, so it holds no state
    // beyond the session.
    fun getInstance(session: ClientAppSession): BackendDiagnosticsHost = BackendDiagnosticsHost(session)
  }
}

// sends files to a client: the client takes them from its diagnostics model by id
class LogTransmissionHost(private val session: ClientAppSession) {
  fun sendFileAsync(file: File, request: FileTransmissionRequest): CompletableFuture<Unit> = CompletableFuture.supplyAsync {
    // Reads the whole file into memory and stores it under the request's uuid. supplyAsync runs
    // this on the common pool, and the future fails if reading throws.
    session.protocol.diagnosticsModel.files[request.uuid] = file.readBytes()
  }
}

// writes the host's logs and the clients' logs into the zip file
internal class BackendDiagnosticsUtilCollectLogsBackendClosure2x1(
  private val project: Project?,
  private val tempZip: File,
  private val userLogs: List<Triple<File?, String, String?>>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // use closes the compressor when the block ends, also when adding throws.
    Compressor.Zip(tempZip).use { zip ->
      zip.addDirectory("host", Path.of(PathManager.getLogPath()))
      // A fresh generator per archive, so the names it hands out are unique only within this zip.
      archiveUserLogs(userLogs, UniqueNameGenerator(), zip)
    }
  }
}

internal class BackendDiagnosticsUtilGetLogsFromBackendTransmissionHostClosure2x1(private val session: ClientAppSession) :
  suspend (CoroutineScope) -> LogTransmissionHost {
  override suspend fun invoke(scope: CoroutineScope): LogTransmissionHost = LogTransmissionHost(session)
}

// a client's logs, with its name, for the archive
internal class BackendDiagnosticsUtilCollectClientLogsClosure2x1(private val reporter: ProgressReporter) :
  suspend (ClientAppSession) -> Triple<File, String, String?> {
  /**
   * itemStep reports progress for this one client. The !! throws when no log file came back, which
   * fails this item.
   */
  override suspend fun invoke(session: ClientAppSession): Triple<File, String, String?> =
    reporter.itemStep { Triple(getLogsFromClient(session)!!, session.name, null) }
}

// downloads the log file the client named
internal class BackendDiagnosticsUtilGetLogsFromClientClosure2(
  private val logFile: LogFileData,
  private val sessionName: String,
  private val session: ClientAppSession,
) : suspend (CoroutineScope) -> File? {
  override suspend fun invoke(scope: CoroutineScope): File? {
    // Downloads the whole content by the uuid the client gave in its LogFileData.
    val bytes = session.protocol.diagnosticsModel.downloadFile.startSuspending(logFile.uuid)
    // The session name becomes the temp file's prefix and the log name its suffix. createTempFile
    // throws IllegalArgumentException for a prefix shorter than three characters.
    return File.createTempFile(sessionName, logFile.name).apply {
      // The file is removed only when the JVM exits, not when the archive is written.
      deleteOnExit()
      writeBytes(bytes)
    }
  }
}
