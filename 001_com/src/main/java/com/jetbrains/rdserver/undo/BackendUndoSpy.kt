/*
 * Mirrors one project's undo command lifecycle into the patch engine of each remote client
 * session, as a stream of command descriptors pushed into that engine's current change scope.
 * commandStarted starts a session and pushes a start descriptor, undoableActionAdded pushes an
 * update naming the affected files, and commandFinished pushes an update with the command's group
 * id, then a finish descriptor, then closes the session. Start paths run for every remote session;
 * all other callbacks skip a client whose engine has no current patch session. Session and
 * descriptor labels come from decodeString, which decodes entries of a companion string table and
 * caches them.
 */
package com.jetbrains.rdserver.undo

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.command.CommandProcessor
import com.intellij.openapi.command.UndoConfirmationPolicy
import com.intellij.openapi.command.impl.UndoSpy
import com.intellij.openapi.command.impl.UndoableActionType
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.intellij.openapi.command.undo.UndoableAction
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.actionSystem.DocCommandGroupId
import com.intellij.openapi.editor.actions.EditorActionUtil
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.TextEditor
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdCmdGroupId
import com.jetbrains.rd.ide.model.RdCmdItem
import com.jetbrains.rd.ide.model.RdDelGroupId
import com.jetbrains.rd.ide.model.RdDocGroupId
import com.jetbrains.rd.ide.model.RdEdtGroupId
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.ide.model.RdIntGroupId
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorFinish
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorStart
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorUpdate
import com.jetbrains.rd.ide.model.RdPatchItem
import com.jetbrains.rd.ide.model.RdPatchUndoableActionUpdate
import com.jetbrains.rd.ide.model.RdStringGroupId
import com.jetbrains.rd.ide.model.RdTrnspGroupId
import com.jetbrains.rd.ide.model.RdUndoGroupId
import com.jetbrains.rd.ide.requests.RdPatchEngine
import com.jetbrains.rd.platform.getOrCreateRdProjectId
import com.jetbrains.rdserver.editors.getTextControlId
import com.jetbrains.rdserver.requests.BackendPatchEngineHost
import com.jetbrains.rdserver.requests.getEngine
import com.jetbrains.rdserver.vfs.bind

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.annotations.ApiStatus

/**
 * Forwards callbacks only for the project it was built with; each callback compares its nullable
 * project argument and returns at once on a mismatch.
 */
@ApiStatus.Experimental
class BackendUndoSpy(private val project: Project) : UndoSpy {
  override fun commandStarted(project: Project?, undoConfirmationPolicy: UndoConfirmationPolicy) {
    if (this.project != project) return
    // When backend-first undo is supported, steps replayed by the backend's own undo or redo are
    // not reported again as new commands.
    if (isUndoRedoBackendFirstInProgress()) return
    // A null command name becomes empty so that concatenation below does not append the text null.
    val commandName = CommandProcessor.getInstance().currentCommandName ?: ""
    withStartSession(decodeString(218636943, -218644447, -218645152) + commandName) {
      val projectId = project.getOrCreateRdProjectId()
      // The transparent group marker is sent only while an undo-transparent action runs; otherwise
      // the start descriptor carries null.
      val transparent = if (CommandProcessor.getInstance().isUndoTransparentActionInProgress) RdTrnspGroupId() else null
      val patch = RdPatchCmdDescriptorStart(decodeString(-202068114, -202061892, 202059913) + commandName, transparent, projectId)
      pushChange(it, RdCmdItem(patch))
    }
  }

  override fun undoableActionAdded(project: Project?, action: UndoableAction, type: UndoableActionType) {
    if (this.project != project) return
    if (isUndoRedoBackendFirstInProgress()) return

    withSession { session ->
      val affectedDocuments = action.affectedDocuments?.mapNotNull { getFileId(session, it) }?.toList()
      // Skips the update when the action named documents but none resolved for this client; a null
      // list is still sent.
      if (affectedDocuments != null && affectedDocuments.isEmpty()) return@withSession

      val dto = RdPatchUndoableActionUpdate(type.toString(), affectedDocuments,
                                            action.isGlobal, project.getOrCreateRdProjectId())
      pushChange(session, RdCmdItem(dto))
    }
  }

  override fun commandFinished(project: Project?, commandName: String?, commandGroupId: Any?, isTransparent: Boolean) {
    if (this.project != project) return
    if (isUndoRedoBackendFirstInProgress()) return
    val previousCommandName = CommandProcessor.getInstance().currentCommandName

    // The session label uses the name that is still current at finish time, while the descriptor
    // below uses the commandName argument.
    withCloseSession(decodeString(167462478, 167464720, -167454298) + previousCommandName) {
      val finishCommand = RdPatchCmdDescriptorUpdate(decodeString(61452615, 61462773, -61460826) + commandName,
                                                     getGroupId(it, commandGroupId, isTransparent), project.getOrCreateRdProjectId())
      // The update must come before the finish descriptor, and both run before withCloseSession
      // closes the session, because block runs ahead of closeCurrentSession.
      pushChange(it, RdCmdItem(finishCommand))

      val resetAction = RdPatchCmdDescriptorFinish(project.getOrCreateRdProjectId())
      pushChange(it, RdCmdItem(resetAction))
    }
  }

  override fun undoRedoPerformed(project: Project?, editor: FileEditor?, isUndo: Boolean) {
    if (this.project != project) return
    if (!isBackendFirstUndoSupported()) return
    // Returns when the undo is being handled for a request from the frontend.
    if (undoManager().isFrontendRequestProcessing) return

    val id = (editor as? TextEditor)?.editor?.getTextControlId()
    // A non-null editor that yields no text control id stops here; a null editor goes on with a
    // null id.
    if (editor != null && id == null) {
      return
    }

    val projectId = project.getOrCreateRdProjectId()

    // Sends a start descriptor with an undo group id carrying the control id and the undo flag,
    // then a finish descriptor right away.
    withStartSession(decodeString(765211605, 765205312, -765219778)) {
      val patch = RdPatchCmdDescriptorStart("", RdUndoGroupId(id, isUndo), projectId)
      pushChange(it, RdCmdItem(patch))
      pushChange(it, RdCmdItem(RdPatchCmdDescriptorFinish(projectId)))
    }
    // The empty block only closes the session opened just above.
    withCloseSession(decodeString(765211604, -765199724, -765219778)) {}
  }

  override fun commandMergerFlushed(project: Project?) {}

  private fun getFileId(session: ClientAppSession, docRef: DocumentReference): RdFileId? =
    undoManager().getFileId(session, docRef)

  /**
   * Order matters: transparency wins over any group id, and the identity checks on the shared edit
   * and delete groups run before the type checks. DocCommandGroupId is tested before Document, and
   * an unrecognised id maps to null.
   */
  private fun getGroupId(session: ClientAppSession, commandGroupId: Any?, isTransparent: Boolean): RdCmdGroupId? {
    if (isTransparent) return RdTrnspGroupId()
    return when {
      commandGroupId === EditorActionUtil.EDIT_COMMAND_GROUP -> return RdEdtGroupId()
      commandGroupId === EditorActionUtil.DELETE_COMMAND_GROUP -> return RdDelGroupId()
      commandGroupId is DocCommandGroupId -> return null
      commandGroupId is String -> RdStringGroupId(commandGroupId)
      commandGroupId is Int -> RdIntGroupId(commandGroupId)
      commandGroupId is Document -> getDocumentGroupId(session, commandGroupId)
      else -> return null
    }
  }

  private fun getDocumentGroupId(session: ClientAppSession, document: Document): RdDocGroupId? {
    // Returns null if the document has no backing file or that file cannot be bound to a file id
    // for this session.
    val virtualFile = FileDocumentManager.getInstance().getFile(document) ?: return null
    val fileId = virtualFile.bind(session) ?: return null
    return RdDocGroupId(fileId)
  }

  /**
   * Runs for every remote session without checking for an open patch session. The label has the
   * client id appended so each client gets its own session name.
   */
  private fun withStartSession(name: String, block: (ClientAppSession) -> Unit) = withSession(true) { session ->
    val clientId = session.clientId
    val fullName = decodeString(-984682709, -984693456, 984707272) + name + decodeString(-984682710, 984697569, 984707272) + clientId
    // UNDISPATCHED starts the coroutine body on the calling thread, up to its first suspension.
    // After that it resumes on the EDT, with the client id carried in the coroutine context.
    BackendPatchEngineHost.getInstance(session).scope.launch(Dispatchers.EDT + ClientId.coroutineContext(), CoroutineStart.UNDISPATCHED) {
      withStartSessionCoroutine(session, fullName, block)
    }
  }

  /**
   * Runs block first and closes the engine's current session after it, so anything block pushes
   * lands in that session.
   */
  private fun withCloseSession(name: String, block: (ClientAppSession) -> Unit) = withSession { session ->
    block(session)
    getEngine(session).closeCurrentSession(decodeString(2128493058, 2128503635, -2128501249) + name +
                                             decodeString(2128493059, 2128492347, -2128501249) + session.clientId)
  }

  private fun withSession(isStart: Boolean = false, block: (ClientAppSession) -> Unit) =
    ClientSessionsUtil.forEachSession(com.intellij.util.application, ClientKind.REMOTE) {
      // Start calls skip this check. Any other call skips a client whose engine has no current
      // patch session.
      if (!isStart) { // Other calls only go on while a patch session is open
        val session = (getEngine(it) as RdPatchEngine).currentSession ?: return@forEachSession
      }

      block(it)
    }

  private fun pushChange(clientAppSession: ClientAppSession, step: RdPatchItem) {
    // Adds the item to the engine's current change scope for that client.
    getEngine(clientAppSession).currentChangeScope.pushChange(step)
  }

  private fun isBackendFirstUndoSupported() = false

  /**
   * The cast throws if the project's UndoManager is not a BackendUndoManager.
   */
  private fun undoManager() = UndoManager.getInstance(project) as BackendUndoManager

  /**
   * && short-circuits, so the undo manager is consulted only when backend-first undo is supported.
   */
  private fun isUndoRedoBackendFirstInProgress(): Boolean =
    isBackendFirstUndoSupported()
    && (undoManager().isUndoInProgress || undoManager().isRedoInProgress)

  companion object {
    // Per-position keys used when unpacking the string table
    private val TABLE_KEYS = intArrayOf(56, 74, 97, 16, 96, 114, 2)

    // Key chosen by the first character of an entry when decoding it
    private val ENTRY_KEYS = intArrayOf(
      89, 187, 85, 31, 197, 48, 71, 75, 61, 11, 173, 14, 16, 93, 233, 225,
      136, 180, 192, 239, 145, 9, 165, 109, 205, 151, 232, 122, 59, 195, 235, 137,
      245, 126, 65, 7, 102, 214, 23, 176, 69, 247, 224, 98, 164, 87, 251, 35,
      53, 181, 241, 82, 132, 146, 95, 107, 135, 55, 100, 139, 20, 189, 111, 223,
      154, 121, 37, 218, 101, 196, 90, 161, 46, 212, 236, 1, 134, 254, 208, 226,
      78, 216, 153, 28, 38, 81, 243, 179, 169, 229, 12, 113, 67, 253, 219, 191,
      152, 203, 215, 110, 183, 143, 140, 198, 118, 117, 185, 213, 25, 175, 24, 3,
      206, 76, 190, 34, 162, 103, 204, 73, 128, 202, 248, 177, 63, 158, 116, 83,
      115, 147, 106, 21, 166, 249, 47, 79, 26, 50, 201, 237, 49, 54, 172, 238,
      36, 19, 10, 29, 96, 148, 108, 250, 62, 64, 228, 72, 240, 94, 246, 119,
      217, 5, 84, 40, 15, 41, 70, 182, 159, 92, 22, 234, 91, 60, 80, 17,
      171, 52, 222, 168, 125, 221, 199, 131, 149, 66, 104, 209, 244, 129, 133, 18,
      45, 178, 42, 99, 44, 230, 51, 114, 123, 127, 56, 30, 160, 184, 68, 211,
      210, 144, 174, 193, 130, 255, 6, 227, 39, 188, 242, 252, 150, 88, 32, 194,
      86, 27, 13, 220, 105, 43, 2, 155, 163, 141, 170, 4, 74, 0, 112, 124,
      57, 156, 97, 142, 8, 157, 120, 167, 138, 77, 200, 231, 207, 33, 58, 186
    )

    // Both arrays are indexed by the same slot. encodedStrings holds raw table entries and
    // decodedStrings caches each entry after its first decode.
    private val encodedStrings = arrayOfNulls<String>(20)
    private val decodedStrings = arrayOfNulls<String>(20)

    // The packed text is read as chunks, and the character just after each chunk gives the next
    // chunk's length. Each chunk character is XORed with the current key XORed with TABLE_KEYS at
    // its position modulo 7. When the first part runs out, the second part is read with an initial
    // chunk length of 80 and key 4. The loop ends once the second part is exhausted.
    init {
      // Unpacks the string table from its two packed parts
      var count = 0
      var packed = ""
      var length = packed.length
      var chunkLength = 7
      var offset = -1
      var key = 71
      var lastPart = false
      while (true) {
        if (packed.isEmpty()) break
        offset++
        val chars = packed.substring(offset, offset + chunkLength).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (key xor TABLE_KEYS[i % 7])).toChar()
        }
        // Entries are stored in order, so the running count is the slot each string is later read
        // from.
        encodedStrings[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < length) {
          chunkLength = packed[offset].code
        }
        else if (lastPart) {
          break
        }
        else {
          packed = ""
          length = packed.length
          chunkLength = 80
          offset = -1
          key = 4
          lastPart = true
        }
      }
    }

    private val BACKEND_COMMAND_PREFIX: String by lazy { decodeString(-399973823, -399993177, 399998399) }

    // The slot is derived only from index and seed; key and seed together give the two starting
    // XOR keys. The result is decoded once and served from the cache afterwards.
    private fun decodeString(index: Int, key: Int, seed: Int): String {
      // Masking to 16 bits keeps the slot non-negative, whatever signs the index and seed have.
      val slot = (index xor seed xor 0xffff9fed.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The first raw character's low byte picks a shift from ENTRY_KEYS, and that shift is
        // subtracted from both starting keys.
        val shift = ENTRY_KEYS[chars[0].code and 0xff]
        val mixed = key xor seed
        // Even positions start from the low byte of key xor seed, and odd positions start from the
        // next byte. Negative results wrap by adding 256. For example, mixed 0x1234 with shift
        // 0x40 gives 0x34-0x40 = -12, so evenKey is 244, and 0x12-0x40 = -46, so oddKey is 210.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Each key is rotated right by 3 within a byte and then XORed with the character just
            // decoded, so every output character depends on the ones before it at the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
