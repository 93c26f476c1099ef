/*
 * Finds the public address and port of a local datagram socket by sending STUN binding requests to
 * one or more servers. Each server gets a daemon thread that resends the same encoded request
 * every ping delay while its lifetime is alive. A handler on the socket decodes the server's
 * replies and completes that server's future with the mapped address. getStunnedAddress starts one
 * connector per server in a nested lifetime and returns the first address reported, or null on
 * timeout or when no server succeeded. Log texts are pulled from a lazily filled table through
 * decryptString.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.text.Formats
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import com.intellij.platform.split.connection.network.turn.message.request.TurnRequestCreator
import com.jetbrains.codeWithMe.model.ArgPacker
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.future.await
import kotlinx.coroutines.time.withTimeout
import org.ice4j.StunException
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.AttributeFactory
import org.ice4j.attribute.MappedAddressAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.stack.StunStack
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread

/**
 * Stateless apart from the shared StunStack used to encode requests and the per-slot cache of
 * decoded log strings.
 */
object StunConnector {
  // strings are kept encrypted and decrypted on first use
  private val encryptedStrings: Array<String?> = loadEncryptedStrings()
  /**
   * Cache of decoded strings; a slot is filled on the first decryptString call for it and returned
   * as is afterwards.
   */
  private val decryptedStrings = arrayOfNulls<String>(38)
  private val logger = Logger.getInstance(StunConnector::class.java)
  private val stunStack = StunStack()

  /**
   * Lookup table of 256 values, indexed by the low byte of a string's first char to shift both XOR
   * keys in decryptString.
   */
  private val keyOffsets = intArrayOf(
    31, 255, 142, 156, 250, 120, 33, 244, 122, 187,
    241, 78, 175, 238, 195, 218, 53, 155, 162, 20,
    32, 23, 73, 5, 230, 212, 94, 71, 42, 82,
    131, 133, 136, 201, 91, 253, 88, 151, 174, 242,
    180, 225, 0, 161, 15, 137, 248, 134, 61, 246,
    168, 229, 4, 243, 147, 196, 54, 148, 217, 234,
    109, 37, 74, 199, 40, 90, 21, 115, 105, 84,
    128, 159, 58, 99, 189, 252, 130, 70, 183, 192,
    6, 64, 191, 56, 92, 247, 102, 194, 26, 87,
    233, 138, 188, 51, 213, 66, 236, 55, 119, 36,
    50, 18, 171, 9, 164, 214, 106, 43, 254, 27,
    127, 165, 219, 113, 16, 93, 30, 34, 245, 39,
    239, 79, 1, 13, 29, 41, 47, 204, 167, 202,
    80, 251, 110, 97, 117, 157, 25, 28, 178, 116,
    123, 139, 48, 75, 206, 211, 49, 59, 132, 154,
    173, 181, 227, 45, 69, 103, 121, 170, 14, 215,
    100, 223, 85, 114, 198, 220, 208, 224, 101, 35,
    111, 231, 112, 145, 140, 249, 169, 149, 176, 184,
    143, 144, 81, 150, 205, 63, 193, 153, 89, 62,
    209, 152, 118, 216, 38, 19, 160, 72, 22, 17,
    46, 186, 182, 126, 108, 65, 146, 98, 177, 185,
    197, 52, 96, 207, 179, 76, 232, 8, 240, 2,
    124, 57, 235, 3, 107, 200, 7, 11, 210, 190,
    24, 237, 129, 226, 12, 228, 95, 86, 163, 83,
    10, 104, 221, 172, 77, 125, 141, 158, 44, 203,
    222, 60, 68, 135, 67, 166
  )

  /**
   * Returns a future that is completed by the first reply packet from the server; if no reply
   * arrives it stays incomplete, since errors in the thread are only logged.
   */
  fun maintainStunServerConnection(
    lifetime: Lifetime,
    socket: IDatagramSocketWrapper,
    stunTurnUrl: StunTurnUrl,
    pingDelay: Duration = Duration.ofSeconds(1)
  ): CompletableFuture<InetSocketAddress> {
    // Only the low 32 bits of the literal are used as the key.
    val key = 124272306940376L.toInt()
    val result = CompletableFuture<InetSocketAddress>()
    val localAddress = socket.localAddress
    val threadName = decryptString(-1723177290 - 13249, 1723177290 + 25596, key) + localAddress
    // The thread name is also passed in so the worker's log lines can be prefixed with it.
    val thread = thread(isDaemon = true, name = threadName) {
      runStunServerConnection(stunTurnUrl, lifetime, threadName, socket, pingDelay, result)
    }
    // Terminating the lifetime stops the send loop, and the caller then waits for the worker
    // thread to finish.
    lifetime.onTermination { ThreadUtil.gracefullyJoinThread(thread) }
    return result
  }

  suspend fun getStunnedAddress(
    lifetime: Lifetime,
    servers: List<StunTurnUrl>,
    socket: IDatagramSocketWrapper,
    @Suppress("LocalVariableName") `timeout`: Duration = Duration.ofSeconds(4)
  ): InetSocketAddress? {
    // The full 64-bit key is passed to resolveMethod, while decryptString gets only its low 32
    // bits.
    val key = 58889255107512L
    val firstRespondedServerFuture = CompletableFuture<InetSocketAddress?>()
    val args = ArgPacker.packEmpty()
    val method = ArgPacker.resolveMethod(-5029406317890818693L, key)
    val startTime = try {
      // Invocation exceptions are unwrapped so the caller sees the real failure rather than the
      // reflection wrapper.
      method.invoke(null, *args) as Long
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
    // the connectors live in a nested lifetime that is terminated when this call completes
    val getStunnedAddressLifetime = lifetime.createNested()
    try {
      val stunConnectorFutures = servers.map { stunServer ->
        if (logger.isDebugEnabled) {
          logger.debug(decryptString(-958514910 + 10101, -958514910 - 2642, key.toInt()) + stunServer)
        }
        // All connectors share one socket; each one listens only to packets from its own server
        // address.
        maintainStunServerConnection(getStunnedAddressLifetime.lifetime, socket, stunServer)
          .whenComplete { newConnection, throwable ->
            onServerResponded(stunServer, startTime, firstRespondedServerFuture, newConnection, throwable)
          }
      }
      // allOf waits on the futures returned by whenComplete, so onAllCompleted runs after every
      // onServerResponded call. It completes the shared future with null only when some server
      // failed and none had already answered first. With an empty server list, allOf completes
      // normally and the wait below runs for the full timeout.
      CompletableFuture
        .allOf(*stunConnectorFutures.toTypedArray())
        .whenComplete { unit, throwable -> onAllCompleted(firstRespondedServerFuture, unit, throwable) }

      val result = try {
        // The default timeout is 4 s; on expiry the exception is caught and the result becomes
        // null.
        withTimeout(timeout) {
          firstRespondedServerFuture.await()
        }
      }
      catch (_: TimeoutCancellationException) {
        logger.info(decryptString(-958514910 + 10100, -958514910 + 7162, key.toInt()) + Formats.formatDuration(timeout))
        null
      }

      if (result == null) {
        logger.info(decryptString(-958514910 + 10103, -958514910 + 1925, key.toInt()) + servers)
      }

      return result
    }
    finally {
      // Terminating the nested lifetime stops every connector thread and packet handler, including
      // those still pinging after the first answer.
      getStunnedAddressLifetime.terminate()
    }
  }

  /**
   * Only the first successful answer takes effect, because complete() is ignored once the future
   * is done; failures are logged without completing it.
   */
  private fun onServerResponded(
    stunServer: StunTurnUrl,
    startTime: Long,
    firstRespondedServerFuture: CompletableFuture<InetSocketAddress?>,
    stunnedAddress: InetSocketAddress?,
    throwable: Throwable?
  ) {
    val key = 2562867600304L
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(1227863760 + 2480, -1227863760 - 13573, key.toInt()) + stunnedAddress)
    }
    if (throwable == null) {
      val args = ArgPacker.packEmpty()
      val method = ArgPacker.resolveMethod(1890318058425322867L, key)
      val curTime = try {
        method.invoke(null, *args) as Long
      }
      catch (e: InvocationTargetException) {
        throw e.targetException
      }
      // The logged figure is curTime minus startTime, both obtained from the same kind of
      // reflective call.
      logger.info(decryptString(1227863760 + 2482, -1227863760 + 8661, key.toInt()) + stunnedAddress +
                  decryptString(1227863760 + 2485, -1227863760 - 16663, key.toInt()) + stunServer +
                  decryptString(1227863760 + 2484, 1227863760 + 4555, key.toInt()) + (curTime - startTime) +
                  decryptString(1227863760 + 2487, -1227863760 - 16273, key.toInt()))
      firstRespondedServerFuture.complete(stunnedAddress)
    }
    else {
      logger.error(decryptString(1227863760 + 2483, -1227863760 - 7427, key.toInt()) + stunServer, throwable)
    }
  }

  /**
   * Does nothing when every connector succeeded, because the shared future already holds the first
   * address.
   */
  private fun onAllCompleted(
    firstRespondedServerFuture: CompletableFuture<InetSocketAddress?>,
    unit: Void?,
    throwable: Throwable?
  ) {
    if (throwable != null) {
      firstRespondedServerFuture.complete(null)
    }
  }


  /**
   * Runs on the connector thread; every exception ends up caught and logged, so the result future
   * is never completed exceptionally here.
   */
  private fun runStunServerConnection(
    stunTurnUrl: StunTurnUrl,
    lifetime: Lifetime,
    threadName: String,
    socket: IDatagramSocketWrapper,
    pingDelay: Duration,
    result: CompletableFuture<InetSocketAddress>
  ) {
    val key = 33976307937560L.toInt()
    try {
      logger.info(decryptString(1178319300 + 28790, -1178319300 - 40304, key) + stunTurnUrl)
      // Name resolution can block or fail; an unknown host is logged at error level by the last
      // catch.
      val stunServerSocketAddress = InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)
      // Checked after resolution because the lifetime may have ended while the lookup blocked.
      if (lifetime.isNotAlive) {
        logger.debug(threadName + decryptString(1178319300 + 28793, 1178319300 + 46112, key))
        return
      }
      // The reply handler is registered before the first send so an early response is not lost.
      addStunPacketsHandler(lifetime, socket, stunTurnUrl) { inetAddress -> result.complete(inetAddress) }
      // The binding request with a CHANGE-REQUEST attribute is encoded once and the same bytes are
      // resent on every iteration.
      val sendingStunPacket = TurnRequestCreator.create(decryptString(1178319300 + 28792, -1178319300 - 25501, key)) {
        MessageFactory.createBindingRequest().apply {
          putAttribute(AttributeFactory.createChangeRequestAttribute())
        }
      }.encode(stunStack)

      // Thread.interrupted() clears the flag when it reads it; requests keep going after the
      // future completes, until the lifetime ends.
      while (lifetime.isAlive && !Thread.interrupted()) {
        if (logger.isTraceEnabled) {
          val protocolName = stunTurnUrl.protocol.name
          val localAddress = socket.localAddress
          logger.trace(decryptString(1178319300 + 28795, -1178319300 - 35118, key) + protocolName +
                       decryptString(1178319300 + 28794, 1178319300 + 48958, key) + localAddress +
                       decryptString(1178319300 + 28765, -1178319300 - 37354, key) + stunServerSocketAddress)
        }
        try {
          // A failed send is logged at debug level and the loop tries again after the next delay.
          socket.send(sendingStunPacket, stunServerSocketAddress)
        }
        catch (e: Throwable) {
          val protocolName = stunTurnUrl.protocol.name
          val localAddress = socket.localAddress
          logger.debug(decryptString(1178319300 + 28764, 1178319300 + 20940, key) + protocolName +
                       decryptString(1178319300 + 28767, 1178319300 + 21341, key) + localAddress +
                       decryptString(1178319300 + 28766, -1178319300 - 44578, key) + stunServerSocketAddress +
                       decryptString(1178319300 + 28769, -1178319300 - 28913, key) + e.message,
                       e)
        }
        (Thread.sleep(pingDelay.toMillis()))
      }
    }
    catch (e: InterruptedException) {
      // An interrupt during sleep, for example from the join on lifetime termination, ends the
      // loop quietly.
      if (logger.isTraceEnabled) {
        logger.trace(threadName + decryptString(1178319300 + 28768, -1178319300 - 47127, key))
      }
    }
    catch (e: Throwable) {
      logger.error(threadName + decryptString(1178319300 + 28771, -1178319300 - 21591, key) + e.message, e)
    }
  }

  private fun addStunPacketsHandler(
    lifetime: Lifetime,
    socketWrapper: IDatagramSocketWrapper,
    stunTurnUrl: StunTurnUrl,
    handler: (InetSocketAddress) -> Unit
  ) {
    // Shared by every packet callback of this subscription, so only the first decoded reply is
    // logged at info level.
    var loggedMappedAddress = false
    // The server host is resolved again here, separately from the send target.
    socketWrapper.adviseOnSpecificAddressPackets(lifetime, InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)) { packetBytes ->
      handlePacket(packetBytes,
                   stunTurnUrl,
                   handler,
                   loggedMappedAddress) {
        loggedMappedAddress = true
      }
    }
  }

  /**
   * Decodes packet as STUN message and notifies [handler]
   * with the address parsed from the packet.
   *
   * @param packetBytes the packet to decode.
   * @param stunTurnUrl the STUN server URL.
   * @param handler the address handler.
   * @param alreadyLogged the flag if any packet has already been logged at info level.
   * @param markLogged a callback that should mark that info already logged.
   */
  private fun handlePacket(packetBytes: ByteArray,
                           stunTurnUrl: StunTurnUrl,
                           handler: (InetSocketAddress) -> Unit,
                           alreadyLogged: Boolean,
                           markLogged: () -> Unit) {
    val key = 111465424472330L.toInt()
    val message = try {
      // Offset and length are passed as chars, so the packet length must fit in 16 bits.
      Message.decode(packetBytes, 0.toChar(), packetBytes.size.toChar())
    }
    catch (e: StunException) {
      // An undecodable packet is dropped with a warning and the socket subscription stays active.
      logger.warn(decryptString(1861718280 + 33019, -1861718280 - 54061, key), e)
      return
    }
    val mappedAddressAttribute = message.getAttribute(Attribute.MAPPED_ADDRESS)
    val mappedAddress = mappedAddressAttribute as? MappedAddressAttribute
    // The plain MAPPED-ADDRESS attribute takes priority; otherwise the address comes from
    // TurnAttributeCollector.
    val address = mappedAddress?.address ?: TurnAttributeCollector.getMappedAddress(message)
    val inetSocketAddress = InetSocketAddress(address.address, address.port)
    if (!alreadyLogged) {
      logger.info(decryptString(1861718280 + 33016, -1861718280 - 32509, key) + stunTurnUrl.protocol.name +
                  decryptString(1861718280 + 33023, -1861718280 - 54211, key) + inetSocketAddress)
    }
    else if (logger.isTraceEnabled) {
      logger.trace(decryptString(1861718280 + 33018, 1861718280 + 44242, key) + stunTurnUrl.protocol.name +
                   decryptString(1861718280 + 33017, -1861718280 - 40242, key) + inetSocketAddress)
    }
    // Called on every packet; only the first call changes the shared flag.
    markLogged()
    // The handler runs for each reply, but the result future keeps only the first address.
    handler(inetSocketAddress)
  }

  /**
   * Builds the table of encrypted strings. Each segment holds chunks, every chunk after the first
   * is preceded by a char that gives its length.
   */
  private fun loadEncryptedStrings(): Array<String?> {
    val chunkMasks = intArrayOf(92, 14, 98, 112, 56, 13, 116)
    val strings = arrayOfNulls<String>(38)
    var count = 0
    // Each triple gives segment data, the length of its first chunk and a segment mask; chunk i
    // characters are XORed with mask xor chunkMasks[i % 7]. Results fill consecutive slots across
    // segments, and empty segments are skipped.
    for ((data, firstLength, mask) in listOf(Triple("", 8, 2), Triple("", 9, 93))) {
      var position = 0
      var length = firstLength
      if (data.isEmpty()) continue
      while (true) {
        val chars = data.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (mask xor chunkMasks[i % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        position += length
        if (position >= data.length) break
        // The char after a chunk is read as the length of the next chunk and is not itself
        // decoded.
        length = data[position].code
        position++
      }
    }
    return strings
  }

  private fun decryptString(index: Int, seed: Int, key: Int): String {
    // The slot must fall inside the 38-entry tables; index, key and the constant together select
    // it.
    val slot = (index xor key xor 0xffffdb29.toInt()) and 0xffff
    decryptedStrings[slot]?.let { return it }
    // The first stored char picks the offset that is subtracted from both derived key bytes.
    val chars = encryptedStrings[slot]!!.toCharArray()
    val offset = keyOffsets[chars[0].code and 0xff]
    val mixed = seed xor key
    // The even key comes from the low byte of seed xor key and the odd key from the next byte; a
    // negative result wraps, e.g. low byte 5 with offset 31 gives -26 + 256 = 230.
    var evenKey = (mixed and 0xff) - offset
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((mixed and 0xffff) ushr 8) - offset
    if (oddKey < 0) {
      oddKey += 256
    }
    for (i in chars.indices) {
      if (i % 2 == 0) {
        chars[i] = (chars[i].code xor evenKey).toChar()
        // The key is rotated right by 3 within 8 bits and mixed with the decoded char, e.g. 0x10
        // becomes 0x02 before the XOR, so each char depends on the previous one of the same
        // parity.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
      }
      else {
        chars[i] = (chars[i].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
      }
    }
    val decrypted = String(chars).intern()
    // Concurrent callers may both decode a slot, but each writes the same interned string.
    decryptedStrings[slot] = decrypted
    return decrypted
  }

}
