/*
 * Builds an editor-state patch for a set of text controls and then restores their markup on the
 * application thread. Log messages and the session tag come from encoded tables: they are unpacked
 * into encodedStrings once at class load, then decoded on demand by decodeString and cached per
 * slot. getEditorStates asks the engine for a patch whose changes are the initial text and caret
 * state of each known control. Once the patch exists, it queues markup recovery for the affected
 * documents and editors.
 */
package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.util.application
import com.jetbrains.rd.ide.document.PatchEngineDocumentSynchronizer
import com.jetbrains.rd.ide.model.RdPatch
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rdserver.daemon.BackendMarkupHost
import com.jetbrains.rdserver.document.toSynchronizerOrNull
import com.jetbrains.rdserver.requests.getEngine

// Per-position masks used while unpacking the packed string chunks
private val CHUNK_MASKS = intArrayOf(46, 87, 114, 14, 21, 85, 10)

// Start offsets for decoding a string, selected by its first packed character
private val STRING_SHIFTS = intArrayOf(
  226, 157, 75, 234, 158, 39, 42, 179, 253, 240, 168, 166, 41, 155, 92, 97,
  136, 210, 102, 124, 31, 146, 203, 53, 195, 205, 17, 80, 141, 183, 62, 117,
  153, 51, 228, 122, 230, 44, 196, 163, 58, 193, 73, 56, 215, 2, 144, 96,
  22, 160, 101, 0, 213, 245, 123, 35, 94, 103, 241, 126, 150, 199, 77, 133,
  119, 7, 114, 200, 11, 239, 224, 79, 222, 110, 65, 121, 19, 229, 204, 142,
  115, 46, 238, 90, 225, 184, 197, 86, 252, 74, 218, 236, 3, 85, 84, 231,
  33, 154, 27, 125, 190, 95, 108, 99, 43, 78, 4, 69, 107, 60, 116, 15,
  156, 16, 12, 61, 98, 188, 131, 185, 52, 111, 38, 145, 151, 106, 49, 251,
  161, 55, 167, 180, 89, 237, 175, 176, 37, 174, 14, 147, 138, 105, 208, 48,
  9, 71, 159, 172, 254, 132, 177, 212, 104, 83, 171, 246, 47, 192, 164, 88,
  50, 81, 87, 129, 18, 10, 8, 120, 54, 232, 223, 202, 34, 148, 70, 189,
  5, 1, 247, 137, 25, 109, 91, 113, 219, 243, 67, 244, 40, 194, 170, 72,
  135, 112, 217, 149, 45, 242, 32, 206, 93, 152, 169, 134, 13, 76, 24, 178,
  30, 57, 143, 227, 221, 36, 130, 128, 162, 181, 139, 68, 82, 29, 209, 118,
  235, 255, 20, 250, 26, 66, 21, 186, 173, 233, 249, 127, 220, 248, 191, 140,
  207, 28, 59, 187, 211, 64, 165, 63, 6, 216, 201, 100, 214, 198, 23, 182,
)

/**
 * Filled once at initialization; decodeString reads slots from it by index.
 */
private val encodedStrings: Array<String?> = unpackStrings()
/**
 * Decoded strings are cached here per slot, so each slot is decoded at most once.
 */
private val decodedStrings = arrayOfNulls<String>(17)

internal val LOG = Logger.getInstance(BackendEditorHost::class.java)

private fun unpackStrings(): Array<String?> {
  val result = arrayOfNulls<String>(17)
  val count = unpackChunks("", 27, 86, result, 0)
  unpackChunks("", 13, 55, result, count)
  return result
}

// Each chunk after the first is preceded by a character holding its length
private fun unpackChunks(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
  // Slots are written from start onward, and the return value is the next free slot, so a second
  // call can continue after the first.
  var count = start
  var length = firstLength
  var pos = 0
  if (data.isEmpty()) return count
  while (true) {
    val chars = data.substring(pos, pos + length).toCharArray()
    var j = 0
    do {
      // Each character is XORed with the key and a mask that cycles every seven positions; for
      // example, j = 9 uses CHUNK_MASKS[2].
      chars[j] = (chars[j].code xor (key xor CHUNK_MASKS[j % 7])).toChar()
      j++
    } while (j < chars.size)
    // Writing more strings than target holds throws an index exception.
    target[count++] = String(chars).intern()
    pos += length
    if (pos >= data.length) return count
    // The length of the next chunk is the code of the character that follows the current chunk.
    length = data[pos].code
    pos++
  }
}

private fun decodeString(slot: Int, seed: Int, key: Int): String {
  // The index is masked to 16 bits, but only 0..16 are valid slots for these arrays.
  val index = (slot xor key xor 0xcb0) and 0xffff
  if (decodedStrings[index] == null) {
    val chars = encodedStrings[index]!!.toCharArray()
    // The low byte of the first encoded character selects the shift from the 256-entry table.
    val shift = STRING_SHIFTS[chars[0].code and 0xff]
    val mixed = seed xor key
    // The low and second bytes of seed xor key, minus the shift, wrap into 0..255; for example, 10
    // - 20 gives -10, which becomes 246.
    var even = (mixed and 0xff) - shift
    if (even < 0) even += 256
    var odd = ((mixed and 0xffff) ushr 8) - shift
    if (odd < 0) odd += 256
    // Even and odd positions use separate keys. After each character, its key is rotated right by
    // three bits within a byte and XORed with the decoded character, so characters must be decoded
    // in order from index 0.
    for (j in chars.indices) {
      if (j % 2 == 0) {
        chars[j] = (chars[j].code xor even).toChar()
        even = (((even ushr 3) or (even shl 5)) xor chars[j].code) and 0xff
      }
      else {
        chars[j] = (chars[j].code xor odd).toChar()
        odd = (((odd ushr 3) or (odd shl 5)) xor chars[j].code) and 0xff
      }
    }
    decodedStrings[index] = String(chars).intern()
  }
  return decodedStrings[index]!!
}

internal suspend fun getEditorStates(session: ClientAppSession, ids: List<TextControlId>): RdPatch {
  // toInt keeps only the low 32 bits of the long literal.
  val key = 1556543928872L.toInt()
  val tag = decodeString(1765775040 - 8229, 1765775040 - 19884, key)
  // The check runs only when JVM assertions are enabled.
  assert(ids.isNotEmpty()) { decodeString(1765775040 - 8232, 1765775040 - 9277, key) }
  LOG.warn(decodeString(1765775040 - 8231, 1765775040 - 26959, key) + session.clientId +
           decodeString(1765775040 - 8230, -1765775040 - -15030, key) + ids)
  val patch = try {
    val handler = BackendEditorHost.getInstance(session)
    // The text and caret steps inside changeDoc make up the patch contents. Ids without a document
    // synchronizer are skipped. Caret state is still sent for ids whose synchronizer is not a
    // PatchEngineDocumentSynchronizer.
    getEngine(session).createPatchAndCloseSession(
      sessionResponsibility = tag,
      changeDoc = {
        ids.forEach { id ->
          val synchronizer = toSynchronizerOrNull(id.documentId, session) ?: return@forEach
          (synchronizer as? PatchEngineDocumentSynchronizer)?.sendInitialTextChange()
          handler.tryGetSynchronizer(id)?.sendInitialCaretState()
        }
      }
    ).also {
      // This is queued only after the patch is created successfully. The session may be disposed
      // before it runs, so that is checked first.
      application.invokeLater {
        if (!session.isDisposed) {
          // The sets ensure that documents or editors shared by several ids recover their markup
          // only once.
          val editors = HashSet<Editor>()
          val documents = HashSet<Document>()

          ids.forEach { id ->
            val synchronizer = toSynchronizerOrNull(id.documentId, session) ?: return@forEach
            documents.add(synchronizer.document)
            val editorSynchronizer = handler.tryGetSynchronizer(id) ?: return@forEach
            editors.add(editorSynchronizer.editor)
          }
          val markupHost = BackendMarkupHost.getInstance(session)

          // Document markup is recovered once for each project session of this client.
          documents.forEach { document ->
            session.projectSessions.forEach { project ->
              markupHost.getContributor(document, project.project)?.recoverMarkupState()
            }
          }
          editors.forEach { editor ->
            markupHost.getContributor(editor)?.recoverMarkupState()
          }
        }
      }
    }
  }
  catch (e: Throwable) {
    // The failure is logged and rethrown unchanged, and no markup recovery is queued.
    LOG.warn(decodeString(1765775040 - 8236, 1765775040 - 22807, key))
    throw e
  }
  LOG.warn(decodeString(1765775040 - 8237, -1765775040 - -35859, key))
  return patch
}
