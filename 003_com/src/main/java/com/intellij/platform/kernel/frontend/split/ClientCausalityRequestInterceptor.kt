/*
 * Adds causality metadata to outgoing RPC calls and, when a call's result carries a clock,
 * suspends until that clock is reached locally. interceptCallRequest passes each request through
 * withClock and then withPatchEngine, and each step adds at most one meta entry.
 * interceptCallResult reads a clock back from the result meta, awaits it, and turns a clock
 * timeout into RpcCausalityTimeout. Meta keys and log text come from decryptString, which reads a
 * string table filled once by unpackStrings and caches each decoded entry.
 */
package com.intellij.platform.kernel.frontend.split

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import com.jetbrains.rdclient.client.getFrontendSessionOrNull
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.rhizomedb.DbContext

import fleet.kernel.TimedOutWaitingForClockException
import fleet.kernel.Transactor
import fleet.kernel.await
import fleet.kernel.db
import fleet.kernel.rebase.getClientClock
import fleet.rpc.client.RpcCausalityTimeout
import fleet.rpc.client.RpcInterceptor
import fleet.rpc.core.RpcMessage
import fleet.util.CompressedVectorClock
import fleet.util.WithoutCausalityContextElement
import fleet.util.logging.KLogger
import fleet.util.logging.KLoggers

import kotlin.coroutines.coroutineContext

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Interceptor attaches the current client clock and the patch engine synchronization data to the meta of outgoing remote calls,
 * and waits for the clock received with the call results.
 *
 * Also, it wraps timeouts while waiting for the clock as [RpcCausalityTimeout].
 */
internal object ClientCausalityRequestInterceptor : RpcInterceptor {

  // Per-character masks used when unpacking the string table
  private val chunkMasks = intArrayOf(35, 42, 97, 45, 94, 50, 77)

  // Key shifts selected by the first character of an encrypted string
  private val stringKeyShifts = intArrayOf(
    123, 181, 58, 172, 142, 238, 22, 230, 137, 243,
    7, 75, 5, 248, 100, 128, 179, 148, 85, 232,
    235, 180, 163, 2, 237, 198, 39, 162, 204, 251,
    188, 239, 187, 247, 201, 150, 1, 89, 217, 212,
    16, 207, 23, 73, 170, 91, 210, 110, 178, 231,
    43, 186, 202, 167, 223, 51, 116, 205, 8, 88,
    164, 250, 96, 161, 21, 153, 80, 102, 92, 17,
    209, 31, 136, 70, 4, 226, 168, 196, 119, 12,
    41, 220, 11, 245, 193, 6, 52, 79, 62, 26,
    151, 71, 249, 46, 138, 132, 40, 156, 154, 103,
    185, 155, 208, 20, 28, 141, 234, 95, 87, 33,
    213, 38, 105, 165, 84, 29, 171, 131, 160, 152,
    53, 242, 169, 129, 191, 50, 109, 47, 78, 157,
    130, 0, 113, 37, 34, 93, 241, 65, 121, 125,
    35, 140, 229, 13, 158, 15, 60, 133, 135, 10,
    224, 90, 214, 115, 72, 27, 57, 114, 149, 19,
    173, 3, 159, 118, 112, 108, 233, 64, 77, 83,
    36, 227, 244, 45, 32, 107, 76, 216, 184, 56,
    166, 147, 9, 176, 25, 236, 195, 255, 94, 215,
    194, 61, 253, 225, 122, 144, 69, 145, 254, 111,
    189, 48, 42, 30, 63, 174, 177, 66, 218, 175,
    44, 134, 59, 98, 49, 246, 252, 117, 203, 124,
    143, 200, 68, 228, 126, 67, 222, 82, 127, 199,
    182, 221, 139, 106, 146, 18, 81, 24, 197, 99,
    192, 120, 219, 74, 101, 211, 183, 206, 240, 97,
    86, 54
  )

  /**
   * Filled at initialization by two unpackStrings calls; the second starts at the index returned
   * by the first, so the two blobs occupy consecutive slots.
   */
  private val encryptedStrings: Array<String?> = arrayOfNulls<String>(10).also { table ->
    val next = unpackStrings("", '/'.code, 72, table, 0)
    unpackStrings("", '\''.code, 125, table, next)
  }

  /**
   * Lazy cache parallel to encryptedStrings, indexed by the same slot; a null entry means that
   * slot has not been decoded yet.
   */
  private val decryptedStrings: Array<String?> = arrayOfNulls(10)

  private val log: KLogger = KLoggers.logger<ClientCausalityRequestInterceptor>()

  /**
   * Nullable, so a meta value holding JSON null decodes to null rather than failing.
   */
  private val clockSerializer = CompressedVectorClock.serializer().nullable

  private val patchEngineSerializer = PatchEngineSynchronizationData.serializer().nullable

  /**
   * The clock entry is attached before the patch engine entry; each step returns the request
   * unchanged when its data is unavailable.
   */
  override suspend fun interceptCallRequest(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    return request
      .withClock()
      .withPatchEngine()
  }

  private suspend fun RpcMessage.CallRequest.withClock(): RpcMessage.CallRequest {
    // Callers can opt out of causality tracking by putting WithoutCausalityContextElement in the
    // coroutine context.
    if (coroutineContext[WithoutCausalityContextElement] != null) return this
    // Returning early here means db() is only reached when a DbContext is bound.
    if (DbContext.isBound().not()) return this
    val clock = getClientClock(db()) ?: return this
    // The clock is compressed before encoding; Map plus replaces any existing entry with the same
    // key.
    return copy(
      meta = meta + (decryptString(-276334363, 276353234, 276346021) to Json.encodeToJsonElement(clockSerializer, clock.compressed()))
    )
  }

  private fun RpcMessage.CallRequest.withPatchEngine(): RpcMessage.CallRequest {
    // Without a live frontend session there is no request executor to consult, so no patch engine
    // data is sent.
    val session = getFrontendSessionOrNull(ApplicationManager.getApplication()) ?: return this
    if (session.isDisposed) return this
    val lastQueuedRequest  = FrontendAsyncRequestExecutor
      .getInstance(session)
      .lastQueuedRequest
    // A value of -1 means there is no last queued request, so no entry is added.
    if (lastQueuedRequest == -1L) return this
    val patchEngineSynchronizationData = PatchEngineSynchronizationData(lastQueuedRequest)
    return copy(
      meta = meta + (decryptString(-1572764346, -1572751039, 1572751620) to Json.encodeToJsonElement(patchEngineSerializer, patchEngineSynchronizationData))
    )
  }

  /**
   * Only TimedOutWaitingForClockException is caught, so other errors, including a failed decode,
   * propagate unchanged.
   */
  override suspend fun interceptCallResult(displayName: String, result: RpcMessage.CallResult) {
    try {
      // Results without a clock entry need no waiting.
      val serializedClock = result.meta[decryptString(1066740821, -1066735212, -1066737648)] ?: return
      val clock = Json.decodeFromJsonElement(clockSerializer, serializedClock) ?: return

      log.trace {
        decryptString(1066740820, -1066743896, -1066737648) + coroutineContext[Transactor] +
        decryptString(1066740823, -1066753610, -1066737648) + clock
      }

      // Suspends until the local state has caught up with the clock the result was produced at.
      clock.await()
    }
    catch (ex: TimedOutWaitingForClockException) {
      log.warn(ex) { displayName + decryptString(1066740822, -1066758866, -1066737648) }

      // The original timeout is kept as the cause.
      throw RpcCausalityTimeout(decryptString(1066740825, -1066755690, -1066737648), ex)
    }
  }

  // Splits a blob of length-prefixed chunks into the string table, unmasking each chunk
  private fun unpackStrings(blob: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
    // Each chunk after the first is preceded by one character whose code gives that chunk's
    // length; the return value is the next free table index.
    var index = start
    var position = 0
    var length = firstLength
    if (blob.isEmpty()) return index
    while (true) {
      val chars = blob.substring(position, position + length).toCharArray()
      for (j in chars.indices) {
        // The mask cycles through the seven chunkMasks entries by character position, combined
        // with the per-call key.
        chars[j] = (chars[j].code xor (key xor chunkMasks[j % 7])).toChar()
      }
      target[index++] = String(chars).intern()
      position += length
      // Stops when the last chunk ends exactly at or past the blob's end, so no trailing length
      // character is read.
      if (position >= blob.length) return index
      length = blob[position].code
      position++
    }
  }

  // Decrypts an entry of the string table once and caches the result
  private fun decryptString(index: Int, key: Int, salt: Int): String {
    // The slot must fall within the table size, since both arrays are indexed with it directly.
    val slot = (index xor salt xor 0xffffcc41.toInt()) and 0xffff
    if (decryptedStrings[slot] == null) {
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The first character of the stored entry picks the shift through its low byte, giving an
      // index in 0..255.
      val shift = stringKeyShifts[chars[0].code and 0xff]
      val mixed = key xor salt
      // Wraps into 0..255; for example a low byte of 10 with shift 30 gives -20, then 236.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      // The odd-position key uses the second byte of mixed, wrapped the same way.
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // Rotates the key right by 3 within a byte and mixes in the decoded character; key 9
          // becomes (1 or 288) and 255 = 33 before the xor.
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // Interned and cached, so each slot is decoded at most once and later calls return the same
      // instance.
      decryptedStrings[slot] = String(chars).intern()
    }
    return decryptedStrings[slot]!!
  }
}
