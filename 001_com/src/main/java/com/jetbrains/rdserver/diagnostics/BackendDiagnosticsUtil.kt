/*
 * Collects diagnostic logs on the remote-development backend, optionally gathers logs from every
 * other connected remote client, packs them into one temporary zip and streams it to a requesting
 * session. getLogsFromBackend asks non-owner sessions for consent, then calls collectLogsBackend,
 * which first pulls client logs concurrently through collectClientLogs and getLogsFromClient and
 * then writes the archive on the IO dispatcher. Display and log texts come from two packed string
 * tables that are unpacked once at load and then decoded lazily, one slot at a time, by
 * decodeEntry. withProgress shows a background indicator only when a project is known.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.CommonBundle
import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.ide.IdeBundle
import com.intellij.idea.AppMode
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.writeIntentReadAction
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.util.io.FileUtil
import com.intellij.platform.ide.progress.withBackgroundProgress
import com.intellij.platform.util.coroutines.mapConcurrent
import com.intellij.platform.util.progress.indeterminateStep
import com.intellij.platform.util.progress.reportProgress
import com.intellij.remoteDev.util.addAllFromZip
import com.intellij.util.application
import com.intellij.util.io.Compressor
import com.intellij.util.text.UniqueNameGenerator
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.codeWithMe.model.LogFileData
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.diagnostics.LogTransmissionException
import com.jetbrains.rd.platform.codeWithMe.diagnostics.deleteTempDirectory
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rdserver.SplitBackendBundle
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Main packed table of 24 entries, indexed by the slot that decodeEntry derives from each
 * decodeString call.
 */
private val encodedStrings: Array<String?> = unpackStrings(24, "", '"'.code, 57, "", ' '.code, 122,
                                                           intArrayOf(32, 2, 78, 83, 40, 63, 126))
/**
 * Per-slot cache for the main table; a slot stays null until its first decode, after which the
 * stored string is reused.
 */
private val decodedStrings = arrayOfNulls<String>(24)

/**
 * Internal, so other files of the module log under the BackendDiagnosticsHost category too.
 */
internal val logger: Logger = Logger.getInstance(BackendDiagnosticsHost::class.java)

/**
 * Client logs are gathered first because the IO step needs them to build the zip; the returned
 * file belongs to the caller, which must delete it.
 */
suspend fun collectLogsBackend(project: Project?, collectClientLogs: Boolean): File {
  // toInt keeps only the low 32 bits of the literal; this seed is passed to every decodeString
  // call in the function.
  val seed = 99822276803985L.toInt()
  val userLogsWithNames = if (collectClientLogs) {
    // Cancellable progress; each element pairs a client's log file with its description and an
    // optional error text.
    withProgress(project, IdeBundle.message(decodeString(1353166680 - (-10986).toChar().code, 1353166680 - (-17811).toChar().code, seed)), true) { collectClientLogs() }
  } else {
    emptyList()
  }
  // The file-name prefix depends on whether the process runs as a remote-development host.
  val logPrefix = if (AppMode.isRemoteDevHost()) decodeString(1353166680 - (-10984).toChar().code, 1353035610 + (-11668).toChar().code, seed)
  else decodeString(1353166680 - (-10985).toChar().code, -1353035610 + -((-1547).toChar().code), seed)
  // A timestamp for the current moment is added to the name so archives from separate runs can be
  // told apart.
  val datePart = SimpleDateFormat(decodeString(1353166680 - (-10990).toChar().code, 1353035610 + (-6829).toChar().code, seed)).format(Date())
  // The third argument marks the temp file for deletion when the JVM exits.
  val tempZip: File = FileUtil.createTempFile(logPrefix + decodeString(1353166680 - (-10991).toChar().code, -1353035610 + -((-4492).toChar().code), seed) + datePart,
                                              decodeString(1353166680 - (-10988).toChar().code, 1353035610 + (-3063).toChar().code, seed), true)
  // Not cancellable, so writing the archive on Dispatchers.IO cannot be stopped from the progress
  // UI once it starts.
  withProgress(project, IdeBundle.message(decodeString(1353166680 - (-10994).toChar().code, -1353166680 - -((-6671).toChar().code), seed)), false) {
    withContext(Dispatchers.IO, BackendDiagnosticsUtilCollectLogsBackendClosure2x1(project, tempZip, userLogsWithNames))
  }
  return tempZip
}

/**
 * With no project there is nothing to attach an indicator to, so the action runs in a plain
 * coroutineScope and both title and cancellable are ignored.
 */
private suspend fun <T> withProgress(project: Project?, title: String, cancellable: Boolean, action: suspend CoroutineScope.() -> T): T {
  if (project == null) {
    return coroutineScope(action)
  }
  else {
    return withBackgroundProgress(project, title, cancellable, action)
  }
}

/**
 * Merges each client's zip into the shared archive under its own folder, then deletes that client
 * file; the caller supplies the name generator so folder names stay unique across entries.
 */
internal fun archiveUserLogs(userLogs: List<Triple<File?, String, String?>>, prefixGenerator: UniqueNameGenerator, compressor: Compressor.Zip) {
  val seed = 52445662899277L.toInt()
  for ((userLogsFile, clientDescription, appLogsException) in userLogs) {
    // Two clients with the same description get distinct folders because the generator adds a
    // suffix for names it has already issued.
    val sanitizedClientDescription = prefixGenerator.generateUniqueName(FileUtil.sanitizeFileName(clientDescription))
    if (userLogsFile != null) {
      compressor.addAllFromZip(userLogsFile.toPath(), sanitizedClientDescription)
      userLogsFile.toPath().deleteTempDirectory()
    }
    // A file and an error can both be present; the error is logged independently of whether any
    // logs arrived.
    if (appLogsException != null) {
      logger.error(decodeString(182711580 + (-10636).toChar().code, 182711580 + (-2340).toChar().code, seed) + clientDescription +
                   decodeString(182711580 + (-10635).toChar().code, -182711580 + -((-2568).toChar().code), seed) + appLogsException)
    }
  }
}

/**
 * Returns only the fingerprint values read from the project fingerprint file, dropping the other
 * fields of each record.
 */
fun getFingerprints(): FingerprintsData {
  val fingerprintManager = FingerprintJsonManager()
  val fingerprints = fingerprintManager.getFingerprints(fingerprintManager.projectFingerprintFilePath, true)
  return FingerprintsData(fingerprints.map { it.fingerprint })
}

/**
 * Returns null when consent is refused, collection throws or sending throws; otherwise returns the
 * transfer's name and id while the file is still being sent.
 */
suspend fun getLogsFromBackend(projectId: RdProjectId?, session : ClientAppSession): LogFileData? {
  val seed = 56942389370579L.toInt()
  logger.info(decodeString(287043300 - 13780, 287043300 - 1679, seed))
  val sessionName = session.name
  // The session name becomes the client description shown in the consent dialog.
  if (!askForLogCollection(projectId, session, sessionName)) return null
  val tempFile: File = try {
    val project = projectId?.toProject()
    collectLogsBackend(project, true)
  } catch (t: Throwable) {
    logger.warn(decodeString(287043300 - 13777, -287043300 - 208, seed), t)
    return null
  }
  try {
    // The transmission host is looked up for this session on the EDT.
    val ijentHost = withContext(Dispatchers.EDT, BackendDiagnosticsUtilGetLogsFromBackendTransmissionHostClosure2x1(session))
    // A fresh random UUID makes each transfer distinct even though the request name is always the
    // same table string.
    val request = FileTransmissionRequest(decodeString(287043300 - 13779, 287043300 - 27787, seed), UUID.randomUUID())

    // handleAsync runs after success or failure alike, so the temp zip is removed either way; the
    // method does not wait for the send to finish.
    ijentHost.sendFileAsync(tempFile, request).handleAsync { _, _ -> tempFile.toPath().deleteTempDirectory() }

    // The requester gets the name and UUID so it can match the incoming file to this request.
    return LogFileData(request.name, request.uuid)
  }
  catch (e: Throwable) {
    logger.warn(decodeString(287043300 - 13777, -287043300 - 208, seed), e)
    return null
  }
}

/**
 * The owner session is always allowed; any other session needs a user to confirm an OK/Cancel
 * warning on the host side.
 */
private suspend fun askForLogCollection(projectId: RdProjectId?, session: ClientAppSession, clientDescription: String?): Boolean {
  if (session.isOwner) return true
  // The local client id context makes the dialog appear on the host's own UI rather than a remote
  // client's.
  return withContext(Dispatchers.EDT + ClientId.localId.asContextElement()) {
    writeIntentReadAction {
      val seed = 109682991903856L.toInt()
      val project = if (projectId != null) projectId.toProject() else null
      // The message includes the requesting client's description and the host's log directory
      // path.
      val rc = Messages.showOkCancelDialog(project,
                                           SplitBackendBundle.message(DialogStrings.decode(1882951620 - (-4237).toChar().code, 1882820550 + (-334).toChar().code, seed),
                                                                      clientDescription, PathManager.getLogPath()),
                                           PlatformSplitBundle.message(DialogStrings.decode(1882951620 - (-4239).toChar().code, 1882951620 - (-13038).toChar().code, seed)),
                                           SplitBackendBundle.message(DialogStrings.decode(1882951620 - (-4240).toChar().code, 1882951620 - (-27350).toChar().code, seed)),
                                           CommonBundle.getCancelButtonText(), Messages.getWarningIcon())

      // Only OK counts as consent; Cancel or closing the dialog returns false.
      return@writeIntentReadAction rc == Messages.OK
    }
  }
}

/**
 * Collects remote sessions from every project of the current session; distinct keeps an app
 * session that joined several projects from being asked twice.
 */
private suspend fun collectClientLogs(): List<Triple<File, String, String?>> {
  val currentSession = ClientSessionsUtil.getCurrentSession(application)
  // Null when the current session is local, in which case the filter below keeps every remote
  // session.
  val ownClientId = currentSession.takeIf(ClientAppSession::isRemote)?.clientId
  val remoteSessions = currentSession.projectSessions.flatMap {
    ClientSessionsManager.getProjectSessions(it.project, ClientKind.REMOTE)
  }.filter {
    it.clientId != ownClientId
  }.map { it.appSession }.distinct()
  // Progress is sized by the number of sessions, and requests to the clients run concurrently.
  return reportProgress(remoteSessions.size) { reporter ->
    remoteSessions.mapConcurrent {
      BackendDiagnosticsUtilCollectClientLogsClosure2x1(reporter)(it)
    }
  }.toList()
}

/**
 * Asks the client's diagnostics host for its log and throws LogTransmissionException when none is
 * returned; the download itself runs as an indeterminate progress step.
 */
internal suspend fun getLogsFromClient(session: ClientAppSession): File? {
  val seed = 78166235450997L.toInt()
  val logFileHost = BackendDiagnosticsHost.getInstance(session)
  val sessionName = session.name
  val logFile = logFileHost.getLog()
                ?: throw LogTransmissionException(decodeString(-2125693260 - -((-21761).toChar().code), 2125693260 - (-9096).toChar().code, seed))
  return indeterminateStep(IdeBundle.message(decodeString(-2125693260 - -((-21764).toChar().code), -2125693260 - -((-18096).toChar().code), seed)),
                           BackendDiagnosticsUtilGetLogsFromClientClosure2(logFile, sessionName, session))
}

/**
 * 256-entry table indexed by the low byte of an entry's first char; the value found is subtracted
 * from both starting keys in decodeEntry.
 */
private val stringSubstitution = intArrayOf(
  81, 118, 196, 233, 253, 8, 120, 221, 231, 228, 124, 87, 123, 217, 168, 6,
  137, 79, 23, 39, 18, 254, 172, 117, 90, 136, 132, 83, 38, 34, 77, 246,
  84, 69, 46, 73, 115, 52, 100, 142, 141, 207, 105, 175, 223, 9, 14, 202,
  148, 164, 183, 213, 15, 57, 114, 16, 96, 111, 139, 53, 126, 2, 40, 219,
  150, 43, 54, 251, 44, 222, 174, 247, 97, 193, 208, 110, 218, 48, 214, 67,
  109, 29, 13, 160, 62, 144, 61, 188, 244, 113, 177, 153, 103, 85, 42, 194,
  129, 158, 122, 31, 102, 116, 128, 24, 27, 82, 239, 252, 55, 91, 245, 127,
  10, 99, 35, 22, 36, 58, 210, 182, 51, 146, 56, 92, 240, 226, 76, 199,
  159, 227, 255, 66, 88, 242, 173, 184, 64, 59, 155, 200, 107, 192, 197, 20,
  250, 225, 11, 134, 179, 151, 195, 70, 241, 215, 152, 17, 125, 149, 191, 74,
  169, 198, 176, 186, 50, 25, 143, 72, 166, 236, 205, 65, 78, 101, 234, 171,
  41, 190, 145, 7, 156, 86, 49, 167, 133, 209, 161, 206, 243, 248, 170, 229,
  138, 187, 32, 0, 180, 21, 112, 135, 157, 63, 140, 235, 201, 95, 30, 45,
  237, 211, 94, 130, 216, 121, 104, 106, 19, 108, 93, 131, 181, 154, 75, 4,
  98, 220, 60, 26, 162, 212, 178, 12, 165, 1, 119, 3, 224, 249, 147, 68,
  232, 5, 163, 230, 37, 204, 47, 89, 71, 238, 28, 189, 33, 203, 185, 80)

/**
 * Binds the main table, its cache, substitution table and mask; callers pass only the two codes
 * and their seed.
 */
private fun decodeString(slotCode: Int, keyCode: Int, seed: Int): String =
  decodeEntry(encodedStrings, decodedStrings, stringSubstitution, 0xffffa7d3.toInt(), slotCode, keyCode, seed)

// String table used by the log collection dialog, loaded on first use.
private object DialogStrings {
  // Five-entry table with its own keys and pattern, separate from the main table.
  val encoded: Array<String?> = unpackStrings(5, "", '/'.code, 118, "", '\u0018'.code, 77,
                                              intArrayOf(45, 75, 57, 105, 15, 105, 11))
  val decoded = arrayOfNulls<String>(5)
  val substitution = intArrayOf(
    17, 72, 94, 197, 187, 47, 36, 79, 170, 113, 118, 69, 8, 209, 86, 137,
    21, 217, 76, 13, 155, 35, 80, 127, 106, 120, 132, 46, 229, 163, 39, 216,
    188, 192, 225, 102, 117, 173, 101, 135, 38, 126, 12, 252, 123, 180, 37, 159,
    121, 224, 31, 157, 58, 185, 141, 244, 138, 210, 158, 230, 63, 211, 99, 52,
    199, 85, 53, 206, 242, 16, 177, 48, 116, 65, 241, 134, 51, 9, 84, 97,
    237, 0, 146, 184, 42, 152, 90, 59, 215, 70, 250, 247, 7, 140, 148, 15,
    45, 161, 44, 61, 115, 109, 50, 195, 81, 204, 212, 129, 238, 100, 222, 25,
    213, 133, 124, 221, 143, 128, 176, 64, 203, 165, 201, 182, 66, 162, 14, 191,
    108, 96, 88, 4, 67, 1, 119, 5, 193, 226, 110, 41, 57, 214, 139, 227,
    171, 190, 251, 29, 207, 105, 220, 19, 219, 125, 89, 234, 142, 2, 179, 68,
    11, 249, 111, 235, 240, 160, 92, 167, 150, 183, 93, 60, 83, 3, 22, 131,
    151, 107, 103, 164, 154, 149, 218, 194, 175, 248, 178, 156, 27, 245, 34, 202,
    233, 254, 112, 198, 166, 208, 200, 186, 62, 243, 32, 49, 239, 147, 33, 26,
    153, 232, 181, 246, 87, 24, 136, 122, 78, 196, 71, 189, 23, 18, 172, 205,
    28, 82, 56, 236, 114, 98, 91, 104, 6, 223, 73, 10, 168, 145, 75, 40,
    54, 43, 74, 144, 169, 255, 20, 55, 231, 95, 174, 130, 77, 253, 228, 30)

  // Same decoding scheme as decodeString, but with this object's table, cache and mask.
  fun decode(slotCode: Int, keyCode: Int, seed: Int): String =
    decodeEntry(encoded, decoded, substitution, 0xffff9420.toInt(), slotCode, keyCode, seed)
}

// Reads a packed string table: two blocks whose entries after the first carry their length in a leading char;
// every entry is unmasked with the block key combined with a repeating seven-value pattern.
private fun unpackStrings(size: Int, firstBlock: String, firstLength: Int, firstKey: Int,
                          secondBlock: String, secondLength: Int, secondKey: Int, pattern: IntArray): Array<String?> {
  val strings = arrayOfNulls<String>(size)
  var count = 0
  var block = firstBlock
  var chunkLength = firstLength
  var key = firstKey
  // Starts at -1 because the loop increments before each read; that increment also skips each
  // length char.
  var position = -1
  var inSecondBlock = false
  while (true) {
    if (block.isEmpty()) break
    position++
    val chars = block.substring(position, position + chunkLength).toCharArray()
    for (index in chars.indices) {
      // The pattern index restarts at zero for each entry, so the seven-value cycle is aligned to
      // every entry's start.
      chars[index] = (chars[index].code xor (key xor pattern[index % 7])).toChar()
    }
    strings[count++] = String(chars).intern()
    position += chunkLength
    // When data remains, the char at position gives the next entry's length; for example with a
    // first length of 3, chars 0 to 2 form the entry and char 3 holds the next length.
    if (position < block.length) {
      chunkLength = block[position].code
      continue
    }
    // Exhausting the second block ends the loop; exhausting the first switches to the second with
    // its own length and key.
    if (inSecondBlock) break
    block = secondBlock
    chunkLength = secondLength
    key = secondKey
    position = -1
    inSecondBlock = true
  }
  return strings
}

// Decodes a table entry on first use and caches it; even and odd chars use separate rolling keys.
private fun decodeEntry(encoded: Array<String?>, decoded: Array<String?>, substitution: IntArray, mask: Int,
                        slotCode: Int, keyCode: Int, seed: Int): String {
  // Only the low 16 bits are kept, and the result must fall inside the table or the lookups below
  // fail.
  val slot = (slotCode xor seed xor mask) and 0xffff
  if (decoded[slot] == null) {
    val chars = encoded[slot]!!.toCharArray()
    val offset = substitution[chars[0].code and 0xff]
    val mixed = keyCode xor seed
    // Subtraction can go negative, so 256 is added; for example a low byte of 16 with an offset of
    // 40 gives -24, wrapped to 232.
    var evenKey = (mixed and 0xff) - offset
    if (evenKey < 0) {
      evenKey += 256
    }
    // The odd key comes from the second byte of the mixed value and wraps the same way.
    var oddKey = ((mixed and 0xffff) ushr 8) - offset
    if (oddKey < 0) {
      oddKey += 256
    }
    for (index in chars.indices) {
      if (index % 2 == 0) {
        chars[index] = (chars[index].code xor evenKey).toChar()
        // Rotates the key right by three within a byte, then mixes in the char just decoded; for
        // example key 1 rotates to 32. Each key therefore depends on earlier output chars of the
        // same parity.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
      }
      else {
        chars[index] = (chars[index].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
      }
    }
    // Caching means each slot's chain runs once; later calls return the interned string directly.
    decoded[slot] = String(chars).intern()
  }
  return decoded[slot]!!
}
