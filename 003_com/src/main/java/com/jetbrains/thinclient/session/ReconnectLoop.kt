/*
 * Runs one reconnection attempt cycle. A monitor job starts for the initial ConnectionInfo. The
 * loop then tries to connect with the latest value of stateFlow, each try under its own nested
 * lifetime, and waits a configured delay after an ordinary failure. Cancellation is rethrown, and
 * so are k and FatalConnectionException unless the target URI changed in the meantime. On success
 * the monitor is cancelled and the elapsed time is recorded; log text comes from decode, which
 * lazily unpacks and caches entries of a table built once in the companion init.
 */
package com.jetbrains.thinclient.session

import com.intellij.platform.split.connection.b.R.k
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.session.errors.FatalConnectionException
import com.jetbrains.thinclient.session.options.ClientOptions
import com.jetbrains.thinclient.session.state.ConnectionStates
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds no state of its own beyond the flow and the owner; the owner supplies lifetimes, the
 * connect call, logging and the client whose statistics are reported on failure.
 */
internal class ReconnectLoop(
    private val stateFlow: StateFlow<ConnectionInfo>,
    private val owner: StateOwner,
) {
    /**
     * Declared on CoroutineScope so that launch makes the monitor a child of the caller's scope;
     * it returns only after a successful connect and otherwise ends by throwing.
     */
    suspend fun CoroutineScope.run() {
        val initialInfo = stateFlow.value
        owner.logFor(
            StateOwner.logger,
            decode(979879320 + (-13445).toChar().code, 980010390 - (-12038).toChar().code, KEY.toInt()) + initialInfo.uri,
        )

        // The monitor runs on Dispatchers.Default alongside the attempts and is cancelled
        // explicitly only after a connect succeeds.
        val monitorJob = launch(Dispatchers.Default) { monitorConnectionFor(initialInfo, this@run) }
        // Every attempt nests under this one definition, so the lifetime of the attempt that
        // succeeds stays alive as its child.
        val connectionLifetime: LifetimeDefinition = owner.lifetimes.next()
        var currentInfo = stateFlow.value
        // A monotonic mark is unaffected by wall-clock changes; the measured time covers all
        // attempts and retry waits.
        val startMark = TimeSource.Monotonic.markNow()
        while (true) {
            // Stops the loop between attempts if the scope was cancelled, for example right after
            // a retry wait.
            ensureActive()
            currentInfo = stateFlow.value  // Fetch fresh state after any previous iteration waited
            ConnectionStates.current.update(ConnectionStateKind.Connecting)
            // Each attempt gets a fresh nested lifetime, which is terminated on failure so
            // whatever the attempt bound to it is released before the next try.
            val nestedLifetime = connectionLifetime.createNested()
            try {
                owner.connectFor(nestedLifetime.lifetime, currentInfo)
                // Leaves the loop with currentInfo naming the target that actually connected.
                break
            } catch (e: CancellationException) {
                // This catch must stay ahead of the Throwable one; otherwise cancellation would be
                // reported as a failure and retried.
                nestedLifetime.terminate()
                throw e // Stop loop, but propagate this cancellation
            } catch (e: Throwable) {
                nestedLifetime.terminate()
                CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionFailed(
                    owner.client.connectionDetails.kind,
                    true,
                    owner.client.connectionDetails.mode,
                    owner.client.pingModel.pingDirect.value,
                    owner.client.pingModel.pingUiThread.value,
                )
                // These two exception types are not retried against the same URI.
                if (e is k || e is FatalConnectionException) {
                    // The flow is read again because the target may have been replaced while the
                    // failed attempt was running.
                    val latestUri = stateFlow.value.uri
                    if (currentInfo.uri != latestUri) {
                        // The target changed meanwhile: try again with the new one
                        owner.logFor(
                            StateOwner.logger,
                            decode(979879320 + (-13446).toChar().code, 980010390 - (-6474).toChar().code, KEY.toInt()) +
                                latestUri +
                                decode(979879320 + (-13447).toChar().code, 979879320 + (-1743).toChar().code, KEY.toInt()) +
                                currentInfo.uri +
                                decode(979879320 + (-13448).toChar().code, -979879320 + -(-17390).toChar().code, KEY.toInt()),
                        )
                        // Retries at once, without the delay, since the next iteration reads the
                        // new info from the flow.
                        continue
                    }
                    if (e is k) {
                        owner.logFor(
                            StateOwner.logger,
                            decode(979879320 + (-13441).toChar().code, 980010390 - (-3708).toChar().code, KEY.toInt()) +
                                e.message +
                                decode(979879320 + (-13442).toChar().code, -979879320 + -(-5969).toChar().code, KEY.toInt()),
                            e,
                        )
                    } else {
                        owner.logFor(
                            StateOwner.logger,
                            decode(979879320 + (-13443).toChar().code, -979879320 + -(-11356).toChar().code, KEY.toInt()) +
                                e.message +
                                decode(979879320 + (-13444).toChar().code, -980010390 - (-(-12103).toChar().code), KEY.toInt()),
                            e,
                        )
                    }
                    // Propagates to the caller, so none of the success steps after the loop run.
                    throw e
                }
                // Read on every failure, so a changed option takes effect at the next wait.
                val retryDelay = ClientOptions.instance.reconnect().retryDelay()
                owner.logFor(
                    StateOwner.logger,
                    decode(979879320 + (-13437).toChar().code, 980010390 - (-2410).toChar().code, KEY.toInt()) +
                        e.message +
                        decode(979879320 + (-13438).toChar().code, 980010390 - (-3181).toChar().code, KEY.toInt()) +
                        retryDelay.toString(),
                    e,
                )
                // A cancellation during this wait is thrown from inside the catch block and
                // therefore ends the loop.
                delay(retryDelay)
            }
        }
        val elapsed = startMark.elapsedNow()
        monitorJob.cancel()
        // Ensures that a scope cancelled between the connect and this point does not record a
        // success.
        ensureActive()
        owner.logReconnectionSucceeded(elapsed)
        owner.logFor(
            StateOwner.logger,
            decode(979879320 + (-13439).toChar().code, 979879320 + (-10899).toChar().code, KEY.toInt()) +
                currentInfo.uri +
                decode(979879320 + (-13440).toChar().code, -979879320 + -(-1575).toChar().code, KEY.toInt()) +
                elapsed.inWholeMilliseconds +
                decode(979879320 + (-13433).toChar().code, 980010390 - (-13908).toChar().code, KEY.toInt()),
        )
    }

    private companion object {
        /**
         * Passed to decode as KEY.toInt(), which keeps only the low 32 bits.
         */
        private const val KEY = 89604922765145L

        /**
         * Seven masks, cycled by character position modulo 7 while the table is unpacked.
         */
        private val CHUNK_MASKS = intArrayOf(37, 30, 27, 16, 69, 63, 50)

        /**
         * 256 entries, indexed by the low byte of an entry's first character in decode.
         */
        private val SHIFTS = intArrayOf(
            130, 249, 246, 179, 182, 245, 238, 26, 54, 42,
            247, 104, 115, 220, 252, 255, 8, 138, 75, 181,
            93, 107, 89, 109, 76, 124, 170, 211, 216, 58,
            173, 231, 74, 234, 27, 65, 175, 229, 184, 121,
            35, 248, 129, 235, 39, 29, 100, 157, 250, 17,
            86, 142, 153, 24, 244, 84, 68, 131, 102, 217,
            94, 118, 205, 15, 133, 14, 206, 150, 165, 122,
            228, 119, 55, 19, 22, 199, 192, 236, 210, 177,
            47, 145, 103, 62, 219, 28, 59, 169, 32, 162,
            253, 31, 171, 174, 186, 239, 227, 34, 53, 77,
            81, 50, 251, 66, 164, 146, 38, 237, 72, 63,
            207, 203, 70, 183, 195, 10, 196, 134, 36, 1,
            140, 243, 221, 3, 21, 9, 85, 224, 99, 178,
            198, 92, 132, 23, 230, 98, 223, 0, 189, 37,
            212, 116, 126, 123, 108, 96, 154, 191, 226, 254,
            135, 225, 78, 151, 73, 201, 4, 233, 56, 127,
            213, 185, 141, 147, 156, 106, 97, 46, 159, 148,
            114, 204, 241, 95, 67, 40, 113, 139, 79, 91,
            144, 194, 197, 112, 5, 12, 202, 218, 166, 117,
            16, 43, 6, 176, 209, 200, 20, 41, 11, 137,
            71, 232, 222, 25, 87, 49, 152, 188, 190, 51,
            158, 161, 82, 30, 69, 214, 167, 80, 60, 111,
            136, 13, 7, 45, 2, 48, 64, 110, 172, 163,
            33, 168, 215, 149, 187, 90, 120, 155, 101, 18,
            128, 143, 44, 61, 52, 242, 160, 125, 240, 83,
            180, 208, 88, 105, 193, 57,
        )

        private val encoded: Array<String?>

        /**
         * Lazily filled cache of decoded texts, with the same 14 slots as the table.
         */
        private val decoded = arrayOfNulls<String>(14)

        // Unpacks the length-prefixed, XOR-masked string table
        init {
            // Walks the packed text in two passes; in each, a character gives the length of the
            // chunk that follows, and every chunk is XORed with the pass key combined with
            // CHUNK_MASKS.
            val table = arrayOfNulls<String>(14)
            var count = 0
            var packed = ""
            var packedLength = packed.length
            var chunkLength = '+'.code
            var position = -1
            var chunkKey = 90
            var lastPass = false
            while (true) {
                position++
                val chars = packed.substring(position, minOf(position + chunkLength, packedLength)).toCharArray()
                var i = 0
                // The isNotEmpty guard is needed because a do-while would otherwise read chars[0]
                // of an empty chunk.
                if (chars.isNotEmpty()) do {
                    chars[i] = (chars[i].code xor (chunkKey xor CHUNK_MASKS[i % 7])).toChar()
                    i++
                } while (i < chars.size)
                table[count++] = String(chars).intern()
                // Position now points at the next length character; the next iteration's increment
                // steps past it.
                position += chunkLength
                if (position < packedLength) {
                    chunkLength = packed[position].code
                    continue
                }
                // lastPass allows exactly one reset to the second source before the loop ends.
                if (lastPass) break
                packed = ""
                packedLength = packed.length
                chunkLength = 3
                position = -1
                chunkKey = 109
                lastPass = true
            }
            encoded = table
        }

        /**
         * The index is selector xor key xor a constant, masked to 16 bits; it must fall within
         * 0..13 and hit a non-null table entry, or the array access or !! throws.
         */
        private fun decode(selector: Int, seed: Int, key: Int): String {
            val index = (selector xor key xor 0xfffffe4a.toInt()) and 0xffff
            if (decoded[index] == null) {
                val chars = encoded[index]!!.toCharArray()
                val shift = SHIFTS[chars[0].code and 0xff]
                val mixed = seed xor key
                // Both key bytes are reduced by the shift and wrapped into 0..255; for example a
                // low byte of 10 with a shift of 20 gives -10, which becomes 246.
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions use separate running keys; after each use a key is
                // rotated right by 3 within 8 bits and mixed with the decoded character, so every
                // character depends on the earlier ones of the same parity.
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Later calls with the same index return this cached interned string without
                // decoding again.
                decoded[index] = String(chars).intern()
            }
            return decoded[index]!!
        }
    }
}
