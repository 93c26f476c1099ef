/*
 * Keeps a thread-safe list of transport creators and, on request, races them to produce one usable
 * transport. awaitTransports launches every registered creator in the connection coroutine scope,
 * and each creator runs in a lifetime nested in the registry's lifetime. A creator wins by
 * returning transport info whose first reply within the readiness timeout is a positive
 * ReadinessReply; its transport is then wrapped in a client protocol and attached to its degrader
 * part. If every creator returns null the shared future fails, and otherwise the transport timeout
 * bounds the wait. Log text comes from an encoded string table that is decoded on first use and
 * cached.
 */
package com.intellij.platform.split.connection.impl.transport.channel

import com.intellij.openapi.diagnostic.debug
import com.intellij.platform.split.connection.impl.transport.channel.ProtocolLog.log as LOG
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.common.ConnectionCoroutines
import com.intellij.platform.split.connection.common.settings.timeouts.ConnectionTimeouts
import com.intellij.platform.split.connection.transport.protocol.messages.ClientFrontFacade
import com.intellij.platform.split.connection.transport.protocol.messages.ClientProtocolFactory
import com.intellij.platform.split.connection.transport.protocol.messages.ReadinessReply
import com.intellij.platform.split.connection.transport.setup.errors.CreatorRegistryException
import com.intellij.util.containers.ConcurrentList
import com.intellij.util.containers.ContainerUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

/**
 * The constructor lifetime is the parent of every per-creator lifetime, so ending it ends all
 * running creators.
 */
internal class CreatorRegistry(private val lifetime: Lifetime) : ConnectionCreators {

    /**
     * A concurrent list, so creators may register while awaitTransports is iterating or counting.
     */
    private val creators: ConcurrentList<Transport2> = ContainerUtil.createConcurrentList()
    /**
     * Reads the companion-level counter, so it counts awaitTransports calls across every registry
     * instance, not just this one.
     */
    val createdCount: Int
        get() = idCounter.get()

    /**
     * Returns a copy, so callers cannot change the registry through the result.
     */
    override fun getCreators(): List<Transport2> = creators.toList()

    override fun register(creator: Transport2) {
        creators.add(creator)
    }

    override fun registerAll(creators: List<Transport2>) {
        creators.forEach {
            register(it)
        }
    }

    /**
     * Keeps registration order; returns an empty list when no creator has the given type.
     */
    override fun getCreatorsByType(transportType: TransportType): List<Transport2> {
        val filteredCreators = mutableListOf<Transport2>()
        creators.forEach { creator ->
            if (creator.transportType == transportType) {
                filteredCreators.add(creator)
            }
        }
        return filteredCreators
    }

    /**
     * The lifetime parameter shadows the field and is only used to log termination; creator
     * lifetimes are nested in this.lifetime instead.
     */
    override suspend fun awaitTransports(lifetime: Lifetime): TransportInfo {
        val key = -1794777937
        LOG.info(decrypt(-1794787223, -1794786544, key) + creators.size)
        if (creators.isEmpty()) {
            throw CreatorRegistryException(decrypt(-1794787222, 1794777981, key))
        }

        val future = CompletableFuture<TransportInfo>()

        // getAndIncrement gives each call a distinct id, starting at 0, that tags its log lines
        // and failure message.
        val id = idCounter.getAndIncrement()
        val tid = decrypt(-1794787221, 1794792339, key) + id
        lifetime.onTermination { logTermination(tid) }

        // Counts creators that gave up; onCreatorTerminated compares it to the registry size to
        // detect that all of them failed.
        val terminated = AtomicInteger(0)
        // Iterates a snapshot, so a creator registered during the loop is not launched by this
        // call.
        creators.toList().forEach { creator ->
            val typeName = creator.transportType.stringId
            val creatorName = decrypt(-1794787228, -1794781667, key) + typeName +
                decrypt(-1794787227, 1794798034, key) + id
            LOG.debug { creatorName + decrypt(-1794787226, 1794795828, key) + creator.transportName }
            // Each creator has its own lifetime nested in the registry's own lifetime, ended when it fails
            val nested = this.lifetime.createNested()

            ConnectionCoroutines.getInstance().getScope().launch(ConnectionCoroutines.getDispatcher()) {
                val transportInfo = creator.connect(nested)
                // A null result counts as a failure and ends that creator's nested lifetime.
                if (transportInfo == null) {
                    onCreatorTerminated(terminated, this@CreatorRegistry, future, tid, id, creatorName, creator, nested)
                } else if (checkTransportReady(creatorName, transportInfo)) {
                    attachTransport(creatorName, transportInfo)
                    future.complete(transportInfo)
                }
            }
        }

        val timeout = ConnectionTimeouts.getTransportTimeout().getValue()
        LOG.info(tid + decrypt(-1794787225, 1794799695, key) + timeout + decrypt(-1794787232, 1794792694, key))
        // On timeout the result is null and an IllegalStateException is thrown; if the future
        // failed, await rethrows the CreatorRegistryException.
        val result = withTimeoutOrNull(timeout) {
            future.await()
        } ?: throw IllegalStateException(decrypt(-1794787231, -1794771234, key) + timeout)
        LOG.info(tid + decrypt(-1794787230, -1794776410, key) + result.name)
        return result
    }

    /**
     * Wraps the raw transport in a client protocol and hands it to the transport's degrader part.
     */
    internal fun attachTransport(creatorName: String, transportInfo: TransportInfo) {
        LOG.info(creatorName + decrypt(1091876806, -1091878523, 1091883797) + transportInfo.name)

        val clientProtocol = ClientProtocolFactory.create(transportInfo.getTransport())
        val degraderPart = transportInfo.getDegraderPart()
        // The cast throws ClassCastException if the factory's protocol is not a ClientFrontFacade.
        degraderPart.attach(clientProtocol as ClientFrontFacade)
    }

    /**
     * Reads exactly one reply; returns false on timeout or on any other message type, and
     * otherwise returns the reply's own readiness flag.
     */
    internal suspend fun checkTransportReady(
        creatorName: String,
        transportInfo: TransportInfo,
    ): Boolean {
        val key = 179212172
        val timeout = ConnectionTimeouts.getReadinessTimeout().getValue()
        LOG.info(creatorName + decrypt(179235678, -179220193, key) + transportInfo.name +
            decrypt(179235677, 179213231, key) + timeout)

        val reply = withTimeoutOrNull(timeout) {
            transportInfo.receiveReply()
        } ?: run {
            LOG.debug { creatorName + decrypt(179235676, -179215969, key) + timeout }
            return false
        }

        if (reply !is ReadinessReply) {
            LOG.warn(creatorName + decrypt(179235675, -179230035, key) + reply)
            return false
        }

        return reply.isReady()
    }

    private fun logTermination(tid: String) {
        LOG.debug { tid + decrypt(1346727768, 1346701273, 1346702221) }
    }

    /**
     * Fails the future once the failure count reaches the registry's current size. For example,
     * with three creators the third null result raises the count to 3 and completes the future
     * exceptionally.
     */
    internal fun onCreatorTerminated(
        terminated: AtomicInteger,
        creators: CreatorRegistry,
        future: CompletableFuture<TransportInfo>,
        tid: String,
        id: Int,
        creatorName: String,
        creator: Transport2,
        nested: LifetimeDefinition,
    ) {
        val key = -365760518
        LOG.debug { creatorName + decrypt(-365786322, -365785731, key) + creator.transportName }

        val terminate = terminated.incrementAndGet()
        // Ends this creator's nested lifetime before the count check, so resources tied to it are
        // released even when other creators are still running.
        nested.terminate(true)
        // Compares against the live list size, not the snapshot taken when the creators were
        // launched.
        if (terminate == creators.creators.size) {
            val totalCreators = creators.creators.size
            future.completeExceptionally(
                CreatorRegistryException(
                    tid + decrypt(-365786335, -365758821, key) + totalCreators +
                        decrypt(-365786336, 365779019, key) + id + decrypt(-365786333, 365760682, key)
                )
            )
        }
    }

    companion object {
        /**
         * Cycled by position, so character i is XORed with mask i % 7 combined with the block key.
         */
        private val SEGMENT_MASKS = intArrayOf(70, 54, 41, 126, 19, 45, 54)

        /**
         * Lookup table indexed by the low byte of an entry's first character; it gives the shift
         * subtracted from both starting keys in decrypt.
         */
        private val CHAR_KEYS = intArrayOf(
            83, 118, 251, 250, 255, 36, 73, 181, 235, 224,
            59, 215, 139, 179, 233, 17, 112, 222, 40, 100,
            244, 221, 218, 45, 140, 90, 220, 99, 70, 82,
            35, 174, 204, 87, 7, 177, 92, 15, 141, 206,
            237, 162, 197, 243, 30, 144, 187, 29, 191, 161,
            5, 105, 56, 91, 20, 143, 9, 238, 106, 68,
            196, 34, 18, 249, 127, 172, 24, 208, 193, 42,
            102, 164, 77, 58, 240, 170, 147, 74, 202, 248,
            183, 78, 55, 159, 242, 228, 169, 96, 53, 49,
            8, 26, 71, 136, 198, 154, 62, 142, 199, 229,
            94, 194, 135, 189, 212, 4, 225, 200, 226, 157,
            236, 178, 168, 151, 14, 209, 27, 245, 98, 60,
            120, 107, 97, 32, 230, 155, 160, 158, 104, 133,
            180, 21, 1, 205, 85, 223, 12, 246, 119, 38,
            146, 239, 145, 188, 63, 171, 213, 185, 173, 247,
            253, 65, 79, 16, 152, 153, 6, 134, 130, 252,
            219, 182, 37, 52, 227, 84, 0, 41, 25, 175,
            101, 125, 166, 76, 28, 128, 114, 95, 23, 31,
            50, 22, 241, 129, 216, 207, 46, 57, 117, 80,
            126, 39, 190, 176, 2, 254, 148, 11, 108, 13,
            137, 156, 109, 124, 33, 163, 184, 3, 123, 66,
            69, 234, 88, 138, 44, 81, 116, 89, 54, 51,
            149, 203, 211, 192, 217, 47, 201, 19, 121, 214,
            150, 167, 231, 210, 67, 64, 113, 111, 232, 186,
            103, 110, 86, 131, 93, 43, 48, 115, 72, 61,
            75, 195, 132, 10, 165, 122,
        )

        // Encoded string table; entries are decoded lazily by decrypt
        private val encryptedStrings: Array<String?> = decodeStringTable()
        /**
         * Cache of decoded entries, filled on demand. Concurrent callers may decode the same slot
         * twice, but both store an equal string.
         */
        private val decryptedStrings = arrayOfNulls<String>(27)
        /**
         * Shared by all instances through the companion object.
         */
        private val idCounter = AtomicInteger(0)

        // Each data block holds length-prefixed segments; the first segment has a fixed length of 21
        private fun decodeStringTable(): Array<String?> {
            val strings = arrayOfNulls<String>(27)
            var count = 0
            for ((data, key) in listOf("" to 49, "" to 8)) {
                // Each later length is read from the character that follows the previous segment,
                // and that character is skipped before the next segment is taken.
                var length = '\u0015'.code
                var start = 0
                if (data.isEmpty()) continue
                while (true) {
                    strings[count++] = unmaskSegment(data.substring(start, start + length), key)
                    start += length
                    if (start >= data.length) break
                    length = data[start].code
                    start++
                }
            }
            return strings
        }

        /**
         * Plain XOR, so applying it twice with the same key restores the input; the result is
         * interned.
         */
        private fun unmaskSegment(segment: String, key: Int): String {
            val chars = segment.toCharArray()
            var i = 0
            do {
                chars[i] = (chars[i].code xor (key xor SEGMENT_MASKS[i % 7])).toChar()
                i++
            } while (i < chars.size)
            return String(chars).intern()
        }

        /**
         * Two key streams are used: even positions use one and odd positions the other, each
         * starting from one byte of salt xor key and then updated from every character it decodes.
         */
        private fun decrypt(id: Int, salt: Int, key: Int): String {
            // The low 16 bits of the combined value select the table slot, and the same slot is
            // shared by the string cache.
            val index = (id xor key xor 0x64c3) and 0xffff
            decryptedStrings[index]?.let { return it }
            val chars = encryptedStrings[index]!!.toCharArray()
            val shift = CHAR_KEYS[chars[0].code and 0xff]
            val mixed = salt xor key
            // Wraps below zero back into 0..255; for example, a low byte of 5 with a shift of 10
            // gives 5 - 10 + 256 = 251.
            var even = (mixed and 0xff) - shift
            if (even < 0) {
                even += 256
            }
            var odd = ((mixed and 0xffff) ushr 8) - shift
            if (odd < 0) {
                odd += 256
            }
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor even).toChar()
                    // Rotates the key right by 3 within 8 bits, then mixes in the decoded
                    // character, so each output depends on all earlier characters in its lane.
                    even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor odd).toChar()
                    odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
                }
            }
            val decoded = String(chars).intern()
            decryptedStrings[index] = decoded
            return decoded
        }
    }

}
