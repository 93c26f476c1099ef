/*
 * Keeps one WireEntry per ClientId in a concurrent map, and ties each entry's presence to the
 * lifetime of its connection's channel. putEntry inserts the entry through bracketIfAlive, and the
 * end of that lifetime removes it again. Each entry carries a nullable timestamp: markConnected
 * sets it and disconnect clears it. Two optional coroutines started in init compare that timestamp
 * plus idleTimeout with the current time, and compare the transport size with a byte limit. Any
 * entry found expired or oversized goes through removeEntry, which drops it from the map and
 * closes its connection on the EDT. Log and error text comes from decode, which reads a string
 * table built in the companion object.
 */
package com.intellij.platform.split.connection.core.wire.registry

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.util.text.Formats
import com.intellij.platform.split.connection.config.options.defaults.ConnectionSettings
import com.intellij.platform.split.connection.impl.transport.channel.TransportInfo
import com.jetbrains.codeWithMe.model.ArgPacker
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.threading.coroutines.launch
import java.lang.reflect.InvocationTargetException
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlin.time.toJavaDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import org.jetbrains.annotations.TestOnly

/**
 * Registry of wire entries per client, with optional periodic idle and size checks.
 *
 * Key methods:
 * - [putEntry] - register a wire entry for the lifetime of its connection
 * - [removeClient] - remove the entry of a client
 * - [disconnect] - mark entry as disconnected (clears the timestamp)
 * - [checkAll] - idle check for all entries
 * - [checkAllSizes] - size limit check for all connections
 */
class ClientWireRegistry internal constructor(
    private val lifetime: Lifetime,
    private val pingEnabled: Boolean = true,
    private val verbose: Boolean = false,
    private val idleTimeout: Duration? = null,
    private val sizeLimit: Duration? = null,
    private val timeout: Long? = null,
) {
    /**
     * Holds the string table and its decoding cache, shared by every registry instance.
     */
    companion object {
        /**
         * Seven values, cycled by character position (index % 7) while init unpacks each segment.
         */
        private val SEGMENT_MASKS = intArrayOf(71, 115, 120, 91, 86, 125, 110)

        /**
         * 256 values, indexed in decode by the low byte (0..255) of an encoded string's first
         * character, giving the shift taken off both keys.
         */
        private val STRING_KEYS = intArrayOf(
            12, 189, 250, 120, 123, 1, 104, 97, 62, 220, 172, 181, 233, 43, 143, 242,
            109, 8, 175, 75, 173, 199, 201, 124, 54, 49, 57, 78, 14, 24, 190, 162,
            28, 253, 194, 22, 208, 15, 84, 247, 119, 35, 47, 93, 21, 65, 36, 94,
            138, 159, 219, 180, 98, 229, 132, 241, 95, 235, 230, 136, 33, 144, 85, 39,
            211, 19, 188, 140, 7, 237, 167, 239, 17, 59, 149, 125, 50, 155, 146, 169,
            38, 25, 204, 68, 87, 80, 255, 129, 135, 176, 243, 205, 130, 88, 106, 148,
            70, 86, 10, 118, 178, 30, 183, 251, 16, 213, 187, 56, 96, 231, 48, 6,
            9, 111, 170, 223, 64, 26, 69, 82, 179, 92, 114, 34, 252, 161, 2, 184,
            221, 249, 145, 5, 142, 195, 246, 131, 53, 171, 210, 240, 46, 52, 44, 99,
            101, 157, 177, 206, 254, 128, 18, 103, 150, 163, 225, 60, 40, 11, 77, 81,
            166, 112, 127, 202, 165, 42, 228, 236, 192, 154, 248, 63, 45, 207, 232, 41,
            139, 141, 90, 71, 51, 196, 126, 37, 23, 215, 186, 214, 203, 191, 168, 115,
            185, 151, 110, 27, 160, 174, 32, 31, 116, 137, 72, 209, 55, 245, 152, 198,
            67, 216, 100, 3, 61, 107, 74, 218, 122, 234, 105, 227, 197, 13, 83, 58,
            244, 156, 0, 182, 29, 217, 20, 76, 212, 4, 113, 224, 117, 193, 121, 134,
            66, 133, 108, 164, 91, 102, 158, 222, 147, 89, 79, 238, 153, 226, 73, 200,
        )

        /**
         * Filled once in init and afterwards only read by decode, by slot index.
         */
        private val encodedStrings: Array<String?>
        /**
         * Lazily filled cache of decode results, the same size as the encoded table, so a slot is
         * decoded at most once unless two threads fill it at the same time.
         */
        private val decodedStrings: Array<String?>

        init {
            // Unpacks the encoded string table; it is stored in two parts with different keys
            val unpacked = arrayOfNulls<String>(82)
            var count = 0
            var packed = ""
            var packedLength = packed.length
            var segmentLength = 8
            var position = -1
            var key = 88
            var lastPart = false
            // Each segment is XORed character by character with key xor SEGMENT_MASKS[index % 7]
            // and stored in the next free slot.
            while (true) {
                if (packed.isEmpty()) break
                position++
                val chars = packed.substring(position, position + segmentLength).toCharArray()
                var index = 0
                do {
                    chars[index] = (chars[index].code xor (key xor SEGMENT_MASKS[index % 7])).toChar()
                    index++
                } while (index < chars.size)
                unpacked[count++] = String(chars).intern()
                position += segmentLength
                // The character right after a segment gives the length of the next segment, so
                // segments are length-prefixed except the first, whose length is preset.
                if (position < packedLength) {
                    segmentLength = packed[position].code
                    continue
                }
                // When the first part is used up, the loop switches once to the second part with
                // its own key and first length; after the second part it stops.
                if (lastPart) {
                    break
                }
                packed = ""
                packedLength = packed.length
                segmentLength = 26
                position = -1
                key = 108
                lastPart = true
            }
            encodedStrings = unpacked
            decodedStrings = arrayOfNulls(82)
        }

        /**
         * Lazy, so the pattern is decoded only when markConnected first formats a time.
         */
        private val dateFormatter: DateTimeFormatter by lazy {
            DateTimeFormatter.ofPattern(decode(-39058860 - 7399, -39058860 - 1044, 112467974548926L.toInt()))
        }

        /**
         * The slot is (id xor seed xor 0x882) and 0xffff, and it must land in 0..81 or the array
         * access throws. The even and odd keys come from the low and next byte of mask xor seed,
         * each minus the shift and wrapped into 0..255. For example, combined 0x1234 with shift
         * 0x40 gives evenKey 52 - 64 + 256 = 244 and oddKey 18 - 64 + 256 = 210.
         */
        private fun decode(id: Int, mask: Int, seed: Int): String {
            val index = (id xor seed xor 0x882) and 0xffff
            if (decodedStrings[index] == null) {
                val chars = encodedStrings[index]!!.toCharArray()
                val shift = STRING_KEYS[chars[0].code and 0xff]
                val combined = mask xor seed
                var evenKey = (combined and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((combined and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (position in chars.indices) {
                    if (position % 2 == 0) {
                        chars[position] = (chars[position].code xor evenKey).toChar()
                        // The key is rotated right by 3 within 8 bits, so 244 (11110100) becomes
                        // 158 (10011110), and is then XORed with the decoded character. Each
                        // output character therefore feeds the key for the next character of the
                        // same parity.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
                    } else {
                        chars[position] = (chars[position].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
                    }
                }
                // Interned and cached, so later calls with the same slot return the same instance
                // without decoding again.
                decodedStrings[index] = String(chars).intern()
            }
            return decodedStrings[index]!!
        }
    }

    /**
     * Wire entries by client id.
     */
    private val entries = ConcurrentHashMap<ClientId, WireEntry>()

    /**
     * Logs the settings at debug level, registers a termination log, then starts whichever
     * periodic loops the flags enable, all bound to the registry lifetime.
     */
    init {
        val seed = 55347207106603L.toInt()
        val logger = WireRegistryLog.logger()
        logger.debug {
            decode(-2036434590 - 186, 2036434590 - 77, seed) + pingEnabled +
                decode(-2036434590 - 183, -2036434590 - 28639, seed) + verbose +
                decode(-2036434590 - 184, 2036434590 + 2052, seed) + idleTimeout?.let { Formats.formatDuration(it) } +
                decode(-2036434590 - 181, -2036434590 - 6395, seed) + sizeLimit?.let { Formats.formatDuration(it) } +
                decode(-2036434590 - 182, 2036434590 + 1170, seed) + timeout
        }
        lifetime.onTermination {
            WireRegistryLog.logger().info(decode(1263121590 + 15454, -1263121590 - 1559, 72886858152410L.toInt()))
        }

        // Start periodic checks if enabled
        if (verbose) {
            // Calling checkSize() here makes construction throw IllegalStateException when verbose
            // is set but idleTimeout is null, before any loop is launched.
            checkSize()
            // The idle loop runs on Dispatchers.IO under the registry lifetime. Its interval is
            // getIdleTimeout(), not idleTimeout.
            lifetime.launch(Dispatchers.IO) {
                runCheckAll(lifetime, getIdleTimeout())
            }
        }

        // The size loop depends only on pingEnabled and uses the same interval as the idle loop.
        if (pingEnabled) {
            lifetime.launch(Dispatchers.IO) {
                runCheckAllSizes(lifetime, getIdleTimeout())
            }
        }
    }

    /**
     * Returns idleTimeout or throws via checkNotNull. isExpired checks for null before calling it,
     * so only the init path can throw here.
     */
    private fun checkSize(): Duration {
        val seed = 68120222116473L.toInt()
        return checkNotNull(idleTimeout) { decode(2040759900 + 40097, 2040759900 + 31448, seed) }
    }

    private fun getIdleTimeout(): Duration {
        // The interval for both loops: sizeLimit when given, otherwise the configured check
        // interval converted from a Kotlin to a Java Duration.
        return sizeLimit ?: ConnectionSettings.checkInterval().value.toJavaDuration()
    }

    private fun getSizeLimit(): Long {
        // The byte limit for the size check: timeout when given, otherwise the configured maximum
        // connection size.
        return timeout ?: ConnectionSettings.maxConnectionSize().value
    }

    /**
     * Returns the number of wire entries in the registry.
     */
    fun size(): Int = entries.size

    /**
     * Checks if an entry exists for the given client id.
     *
     * @param clientId The client ID to check.
     * @return true if an entry exists, false otherwise.
     */
    operator fun contains(clientId: ClientId): Boolean {
        val seed = 39118650980540L.toInt()
        // Each lookup and its result are logged at info level.
        val result = entries.containsKey(clientId)
        WireRegistryLog.logger().info(
            decode(88865460 - 19069, 88865460 - 27423, seed) + clientId.value +
                decode(88865460 - 19072, 88865460 - 16251, seed) + result
        )
        return result
    }

    fun getEntry(clientId: ClientId): WireEntry {
        val seed = 62241751302720L.toInt()
        // An absent client throws IllegalStateException, so removeClient and isExpiredById fail
        // for unknown ids.
        return findEntry(clientId) ?: throw IllegalStateException(
            decode(-914737530 - 11192, 914737530 + 1297, seed) + clientId.value +
                decode(-914737530 - 11191, 914737530 - 14233, seed)
        )
    }

    fun findEntry(clientId: ClientId): WireEntry? {
        val seed = 6195054249804L.toInt()
        // A plain map lookup; null when the client has no entry. getOrCreateEntry and the removal
        // and disconnect helpers all go through here.
        val entry = entries[clientId]
        WireRegistryLog.logger().info(
            decode(1711380990 + 30146, 1711380990 + 27596, seed) + clientId.value +
                decode(1711380990 + 30147, 1711380990 + 40133, seed) + entry
        )
        return entry
    }

    fun filterEntries(filter: (ClientId, WireEntry) -> Boolean): List<WireEntry> {
        // The returned list is a copy, so later registrations or removals don't show up in it.
        return entries.filter { (id, entry) -> filter(id, entry) }.values.toList()
    }

    fun findConnection(clientId: ClientId): TransportInfo? {
        val seed = 125944166065359L.toInt()
        WireRegistryLog.logger().info(decode(-1454877000 - 43612, -1454877000 - 53668, seed) + clientId.value)

        // Null comes back in two logged cases: no entry for the client, or an entry whose
        // transport has no info.
        val wireEntry = findEntry(clientId)
        if (wireEntry == null) {
            WireRegistryLog.logger().info(
                decode(-1454877000 - 43609, -1454877000 - 50345, seed) + clientId.value +
                    decode(-1454877000 - 43610, -1454877000 - 28952, seed)
            )
            return null
        }

        val connectionInfo = wireEntry.connection.transport.info
        if (connectionInfo == null) {
            WireRegistryLog.logger().info(
                decode(-1454877000 - 43615, 1454877000 + 26961, seed) + wireEntry.connection.transport.name
            )
            return null
        }

        WireRegistryLog.logger().info(decode(-1454877000 - 43616, -1454877000 - 40204, seed) + clientId.value)
        return connectionInfo
    }

    /**
     * The lock only serializes calls to this method on this instance, so two concurrent callers
     * for one id don't both run creator. Direct putEntry calls are guarded instead by putIfAbsent
     * in registerEntry.
     */
    @Synchronized
    fun getOrCreateEntry(clientId: ClientId, creator: () -> WireEntry): WireEntry {
        return findEntry(clientId) ?: run {
            val entry = creator()
            putEntry(clientId, entry)
            entry
        }
    }

    fun getAllEntries(): List<WireEntry> {
        return entries.values.toList()
    }

    /**
     * Registers a wire entry while the connection lifetime is alive.
     *
     * When the connection lifetime terminates, the entry of the client is removed.
     */
    fun putEntry(clientId: ClientId, wireEntry: WireEntry) {
        val seed = 112000614466637L.toInt()
        val transportId = wireEntry.connection.transport.id
        WireRegistryLog.logger().info(
            decode(752341800 - 50770, 752341800 - 30460, seed) + transportId +
                decode(752341800 - 50771, 752341800 - 42553, seed) + clientId.value +
                decode(752341800 - 50772, 752341800 - 30876, seed)
        )
        // registerEntry runs now if the channel lifetime is alive. unregisterClient runs when that
        // lifetime terminates, so the map entry is removed when its channel ends.
        wireEntry.connection.channel.lifetime.bracketIfAlive(
            { registerEntry(clientId, wireEntry) },
            { unregisterClient(clientId, wireEntry) },
        )
        WireRegistryLog.logger().info(
            decode(752341800 - 50773, -752341800 + 53603, seed) + transportId +
                decode(752341800 - 50774, -752341800 + 49208, seed) + clientId.value +
                decode(752341800 - 50775, -752341800 + 46592, seed)
        )
    }

    // --- Mutation methods ---

    fun removeClient(clientId: ClientId) {
        val seed = 95159654916757L.toInt()
        WireRegistryLog.logger().info(decode(359525010 - 16522, -359525010 + 17370, seed) + clientId.value)
        // Goes through getEntry, so an unknown client throws, unlike removeClientIfPresent.
        val entry = getEntry(clientId)
        removeEntry(entry)
    }

    /**
     * Removes an entry by its WireEntry reference, then finishes the removal on the EDT.
     */
    private fun removeEntry(wireEntry: WireEntry) {
        val seed = 66673732117001L.toInt()
        val connection = wireEntry.connection
        // The key comes from the connection's transport clientId. The removal is by key alone,
        // unlike unregisterClient, which also matches the entry.
        entries.remove(connection.transport.clientId)
        WireRegistryLog.logger().info(
            decode(-1340190750 + 6857, -1340190750 - 3509, seed) + connection.transport.id +
                decode(-1340190750 + 6856, -1340190750 - 14996, seed) + wireEntry.connection.transport.clientId.value
        )

        // The close is launched asynchronously, so removeEntry returns before the connection is
        // closed. ModalityState.any() lets it run on the EDT even while a modal dialog is open.
        lifetime.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
            connection.close()
        }
    }

    /**
     * Removes the entry of a client if there is one.
     */
    fun removeClientIfPresent(clientId: ClientId) {
        val seed = 72163270370578L.toInt()
        WireRegistryLog.logger().info(decode(-770167320 + 32715, 770167320 - 35976, seed) + clientId.value)
        val entry = findEntry(clientId)
        WireRegistryLog.logger().info(
            decode(-770167320 + 32692, 770167320 - 26687, seed) + clientId.value +
                decode(-770167320 + 32716, 770167320 - 48174, seed) + (entry != null)
        )
        if (entry == null) {
            return
        }
        removeEntry(entry)
    }

    /**
     * Marks the entry of a client as connected now, if there is one.
     */
    fun closeClient(id: ClientId) {
        val seed = 59979210066846L.toInt()
        WireRegistryLog.logger().info(
            decode(-8257410 + 33467, -8257410 + 40156, seed) + id.value +
                decode(-8257410 + 33468, -8257410 + 36675, seed)
        )
        val entry = findEntry(id)
        // An unknown client is only logged; nothing is marked.
        if (entry == null) {
            WireRegistryLog.logger().info(
                decode(-8257410 + 33426, 8257410 - 46113, seed) + id.value +
                    decode(-8257410 + 33469, 8257410 - 61745, seed)
            )
            return
        }
        markConnected(entry)
    }

    /**
     * Marks an entry as connected by setting its timestamp to the current time.
     */
    fun markConnected(wireEntry: WireEntry) {
        val seedLong = 8437180377218L
        val seed = seedLong.toInt()
        // The current time comes from a method resolved at runtime and invoked statically with no
        // arguments. Its Long result is used as epoch milliseconds.
        val args = ArgPacker.packEmpty()
        val method = ArgPacker.resolveMethod(-6266257802264494527L, seedLong)
        val currentTime = try {
            method.invoke(null, *args) as Long
        } catch (e: InvocationTargetException) {
            // Unwrapping InvocationTargetException makes callers see the exception thrown by the
            // invoked method itself.
            throw e.targetException
        }
        val transportId = wireEntry.connection.transport.id
        // Formatted in the system default zone for the log only; the stored value stays raw
        // milliseconds.
        val formattedTime = dateFormatter.withZone(ZoneId.systemDefault()).format(Instant.ofEpochMilli(currentTime))
        WireRegistryLog.logger().info(
            decode(1864601820 + 3917, -1864601820 - 19735, seed) + transportId +
                decode(1864601820 + 3918, 1864601820 + 22668, seed) + formattedTime +
                decode(1864601820 + 3919, -1864601820 - 11990, seed) + currentTime
        )
        // A non-null timestamp makes the entry eligible for both the idle check and the size
        // check.
        wireEntry.timestamp = currentTime
    }

    /**
     * Marks an entry as disconnected by setting timestamp to null.
     */
    fun disconnect(wireEntry: WireEntry) {
        val seed = 76844164605255L.toInt()
        WireRegistryLog.logger().info(
            decode(-1390259490 + 6925, -1390259490 - 10504, seed) + wireEntry.connection.transport.id +
                decode(-1390259490 + 6944, -1390259490 - 20958, seed)
        )
        // With a null timestamp, isExpired returns false and checkSize(entry) skips the entry, so
        // the periodic checks never remove a disconnected entry.
        wireEntry.timestamp = null
    }

    /**
     * Marks the entry of a client as disconnected, if there is one.
     */
    fun disconnect(clientId: ClientId) {
        // A no-op for an unknown client, unlike isExpiredById, which throws.
        findEntry(clientId)?.let { disconnect(it) }
    }

    @TestOnly
    fun isExpiredForTest(clientId: ClientId): Boolean {
        return isExpiredById(clientId)
    }

    private fun isExpiredById(clientId: ClientId): Boolean {
        val wireEntry = getEntry(clientId)
        return isExpired(wireEntry)
    }

    /**
     * Returns false when idleTimeout or the timestamp is null; otherwise it compares the current
     * time with timestamp + idleTimeout. For example, timestamp 1_000_000 with a 5-minute timeout
     * gives expiration 1_300_000. At 1_150_000 this logs 150 seconds and 2 minutes left and
     * returns false; at 1_300_000 exactly it returns true.
     */
    private fun isExpired(wireEntry: WireEntry): Boolean {
        val seedLong = 134376113420768L
        val seed = seedLong.toInt()
        val transportId = wireEntry.connection.transport.id
        WireRegistryLog.logger().debug {
            decode(-528343170 - 28210, -528343170 - 10765, seed) + transportId +
                decode(-528343170 - 28192, 528343170 + 15309, seed)
        }

        if (idleTimeout == null) {
            WireRegistryLog.logger().debug {
                decode(-528343170 - 28210, -528343170 - 10765, seed) + transportId +
                    decode(-528343170 - 28191, 528343170 + 28031, seed)
            }
            return false
        }

        val connectionTime = wireEntry.timestamp
        if (connectionTime == null) {
            WireRegistryLog.logger().info(
                decode(-528343170 - 28210, -528343170 - 10765, seed) + transportId +
                    decode(-528343170 - 28194, -528343170 - 21364, seed)
            )
            return false
        }

        val expirationTime = connectionTime + checkSize().toMillis()
        val args = ArgPacker.packEmpty()
        val method = ArgPacker.resolveMethod(-5157824301241258205L, seedLong)
        // A runtime-resolved, no-argument static call whose Long result is compared as
        // milliseconds against expirationTime.
        val currentTime = try {
            method.invoke(null, *args) as Long
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        if (currentTime < expirationTime) {
            // Integer division truncates, so 59_999 ms left logs as 59 seconds and 0 minutes.
            val secondsLeft = (expirationTime - currentTime) / 1000
            val minutesLeft = secondsLeft / 60
            WireRegistryLog.logger().debug {
                decode(-528343170 - 28210, -528343170 - 10765, seed) + transportId +
                    decode(-528343170 - 28193, -528343170 - 26119, seed) + secondsLeft +
                    decode(-528343170 - 28252, 528343170 + 37399, seed) + minutesLeft +
                    decode(-528343170 - 28251, -528343170 - 13942, seed)
            }
            return false
        }
        WireRegistryLog.logger().info(
            decode(-528343170 - 28210, -528343170 - 10765, seed) + transportId +
                decode(-528343170 - 28254, 528343170 + 19107, seed) + wireEntry
        )
        return true
    }

    /**
     * Performs the idle check for all entries and removes expired ones.
     */
    fun checkAll() {
        val seed = 7950400182456L.toInt()
        WireRegistryLog.logger().debug { decode(415754040 - 38710, -415754040 + 42373, seed) + entries.size }

        // Iterating the ConcurrentHashMap's values view tolerates removeEntry deleting entries
        // during the loop.
        entries.values.forEach { checkEntry(it) }
    }

    /**
     * Checks size of all connections and removes oversized ones.
     */
    private fun checkAllSizes() {
        val seed = 33991722687348L.toInt()
        WireRegistryLog.logger().debug { decode(1351462770 + 42074, -1351462770 - 31572, seed) + entries.size }

        // Each entry is checked independently; an oversized one is removed while iteration
        // continues.
        entries.values.forEach { checkSize(it) }
    }

    /**
     * Checks if a single entry is expired and removes it if so.
     */
    private fun checkEntry(wireEntry: WireEntry) {
        val seed = 106364095401033L.toInt()
        val transportId = wireEntry.connection.transport.id
        WireRegistryLog.logger().debug {
            decode(-769643040 - 43257, 769643040 + 23337, seed) + transportId +
                decode(-769643040 - 43258, -769643040 - 32563, seed)
        }
        // Only entries with a timestamp and an elapsed idle time pass this point to be removed.
        if (!isExpired(wireEntry)) {
            WireRegistryLog.logger().debug {
                decode(-769643040 - 43259, -769643040 - 27912, seed) + transportId +
                    decode(-769643040 - 43260, 769643040 + 34346, seed)
            }
            return
        }
        WireRegistryLog.logger().info(
            decode(-769643040 - 43259, -769643040 - 27912, seed) + transportId +
                decode(-769643040 - 43237, -769643040 - 31092, seed) + Formats.formatDuration(checkSize()) +
                decode(-769643040 - 43238, 769643040 + 38818, seed)
        )
        removeEntry(wireEntry)
    }

    /**
     * Checks if a single entry connection is oversized and removes it if so.
     */
    private fun checkSize(wireEntry: WireEntry) {
        val seed = 118178860092318L.toInt()
        val transportId = wireEntry.connection.transport.id
        WireRegistryLog.logger().debug {
            decode(-1459988730 - 37844, -1459988730 - 53239, seed) + transportId +
                decode(-1459988730 - 37848, 1459988730 + 46054, seed)
        }
        // Disconnected entries are never removed for size.
        if (wireEntry.timestamp == null) {
            WireRegistryLog.logger().debug {
                decode(-1459988730 - 37844, -1459988730 - 53239, seed) + transportId +
                    decode(-1459988730 - 37847, 1459988730 + 54348, seed)
            }
            return
        }

        val connectionSize = wireEntry.connection.transport.size
        // A size equal to the limit is kept. With a 104_857_600-byte limit, that exact size stays,
        // and one byte more leads to removal.
        if (connectionSize <= getSizeLimit()) {
            WireRegistryLog.logger().debug {
                decode(-1459988730 - 37844, -1459988730 - 53239, seed) + transportId +
                    decode(-1459988730 - 37854, -1459988730 - 32364, seed) + formatSize(connectionSize) +
                    decode(-1459988730 - 37853, -1459988730 - 35139, seed) + formatSize(getSizeLimit())
            }
            return
        }
        WireRegistryLog.logger().info(
            decode(-1459988730 - 37844, -1459988730 - 53239, seed) + transportId +
                decode(-1459988730 - 37852, -1459988730 - 27624, seed) + formatSize(connectionSize) +
                decode(-1459988730 - 37851, -1459988730 - 49078, seed) + formatSize(getSizeLimit())
        )
        removeEntry(wireEntry)
    }

    private fun formatSize(bytesSize: Long): String {
        val seed = 94229811813340L.toInt()
        val mb = bytesSize.megabytes()
        // Shows raw bytes and whole megabytes. For example, 5_500_000 bytes gives 5 MB, since
        // 5_500_000 / 1024 = 5371 and 5371 / 1024 = 5.
        return "$bytesSize${decode(-1770624630 - 38518, 1770624630 + 51472, seed)}$mb" +
            decode(-1770624630 - 38517, 1770624630 + 34332, seed)
    }

    private fun Long.megabytes(): Long = this / 1024L / 1024L

    /**
     * Runs the idle check for all entries periodically.
     */
    private suspend fun runCheckAll(lifetime: Lifetime, delay: Duration = getIdleTimeout()) {
        // The moniker only labels this loop in the start and error logs.
        runPeriodically(lifetime, delay, decode(1614913470 - 2801, 1614913470 - 2613, 33772942760972L.toInt())) {
            checkAll()
        }
    }

    /**
     * Runs the size check for all connections periodically.
     */
    private suspend fun runCheckAllSizes(lifetime: Lifetime, delay: Duration = getIdleTimeout()) {
        runPeriodically(lifetime, delay, decode(-1967098560 - 44805, -1967098560 - 33959, 49046559379197L.toInt())) {
            checkAllSizes()
        }
    }

    /**
     * Runs [action] with [delay] between runs while the lifetime and the coroutine are alive;
     * failures other than cancellation are logged and the loop goes on.
     */
    private suspend fun runPeriodically(lifetime: Lifetime, delay: Duration, moniker: String, action: () -> Unit) {
        val seed = 20044150462996L.toInt()
        WireRegistryLog.logger().info(
            decode(-461890680 - 18613, 461890680 + 12039, seed) + moniker +
                decode(-461890680 - 18616, 461890680 + 33872, seed) + delay
        )
        // The action runs first and the delay follows, so the first check happens as soon as the
        // loop starts. The lifetime and coroutine state are checked again after every delay.
        while (lifetime.isAlive && coroutineContext.isActive) {
            try {
                action()
            } catch (e: CancellationException) {
                // Rethrowing cancellation lets a cancelled coroutine stop the loop instead of
                // being logged as an error.
                throw e
            } catch (e: Throwable) {
                // Any other failure is logged with its stack trace, and the loop carries on after
                // the next delay.
                WireRegistryLog.logger().error(
                    decode(-461890680 - 18615, -461890680 - 21835, seed) + moniker +
                        decode(-461890680 - 18602, -461890680 - 9225, seed) + e.message,
                    e
                )
            }
            kotlinx.coroutines.time.delay(delay)
        }
    }

    private fun registerEntry(clientId: ClientId, wireEntry: WireEntry) {
        val seed = 83897352317132L.toInt()
        // putIfAbsent keeps any existing entry for the client. A second registration throws
        // IllegalStateException naming the transport id already held.
        val existing = entries.putIfAbsent(clientId, wireEntry)
        if (existing != null) {
            throw IllegalStateException(
                decode(-538828770 - 16411, -538828770 - 37008, seed) + clientId.value +
                    decode(-538828770 - 16414, -538828770 - 15579, seed) + existing.connection.transport.id +
                    decode(-538828770 - 16413, -538828770 - 37775, seed)
            )
        }
    }

    private fun unregisterClient(clientId: ClientId, wireEntry: WireEntry) {
        val seed = 44364627495469L.toInt()
        // The two-argument remove deletes only if the client still maps to this same entry. A
        // newer entry registered for the client is kept when the old channel terminates.
        entries.remove(clientId, wireEntry)
        WireRegistryLog.logger().info(
            decode(1910345250 - 52095, -1910345250 + 38152, seed) + clientId.value +
                decode(1910345250 - 52003, 1910345250 - 55716, seed)
        )
    }
}
