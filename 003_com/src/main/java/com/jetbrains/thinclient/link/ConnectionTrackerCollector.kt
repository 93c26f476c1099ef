/*
 * Handles link requests by keeping at most one tracked connection process and recording the last
 * link seen. A Disconnect cancels the stored process, waits for it to finish, and clears it. A
 * NewConnection either points a still-active process at the new URI through its state flow, or
 * runs ConnectionFlow.connect and acts on the type of the result. The two Ref holders are shared
 * with whoever builds the collector, so changes made in one emit carry over to later emits. Log
 * texts come from decodeString, which unmasks packed strings held in the companion and caches them
 * by slot.
 */
package com.jetbrains.thinclient.link

import com.intellij.platform.split.connection.b.z
import com.jetbrains.thinclient.session.ConnectionFlow
import com.jetbrains.thinclient.session.ConnectionInfo
import com.jetbrains.thinclient.session.steps.ClientSessionStarter
import com.jetbrains.thinclient.session.result.Completed
import com.jetbrains.thinclient.session.steps.LinkConnectionRunner
import com.jetbrains.thinclient.session.steps.StepRunner
import com.jetbrains.thinclient.connection.spi.AppServices

import java.net.URI

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The process and link are stored through Ref holders rather than plain fields, so the
 * constructing code sees each update and keeps the same values across calls.
 */
class ConnectionTrackerCollector(
    private val lastConnection: Ref.ObjectRef<LinkConnectionLoop.ConnectionProcess?>,
    private val lastLink: Ref.ObjectRef<URI?>,
    private val loop: LinkConnectionLoop,
    private val scope: CoroutineScope,
) : FlowCollector<LinkRequest> {

    /**
     * The when is used as an expression; every branch ends in a statement, so emit yields Unit.
     */
    override suspend fun emit(request: LinkRequest) = when (request) {
        is LinkConnectionLoop.Disconnect -> {
            val stringKey = 80856596386674L.toInt()
            LinkConnectionLoop.logger.info(decodeString(-457908172, -457925988, stringKey))
            // cancelAndJoin suspends until the job has fully stopped, so the old process is
            // finished before its reference is dropped. If nothing is stored, the safe call skips
            // this step.
            lastConnection.element?.job?.cancelAndJoin()
            lastConnection.element = null
        }
        is LinkConnectionLoop.NewConnection -> {
            val stringKey = 80856596386674L.toInt()
            val uri = request.url

            // z.D.b().R(false) runs only when the URI differs from the last one recorded. Sending
            // the same URI again skips that call.
            if (lastLink.element != uri) {
                z.D.b().R(false)
                lastLink.element = uri
            }

            val last = lastConnection.element
            // A process whose job is still active is redirected instead of restarted. A job that
            // has completed or been cancelled falls through to a fresh connect.
            if (last != null && last.job.isActive) {
                val urlFlow = last.urlFlow
                val lastUrl = urlFlow.value.uri
                LinkConnectionLoop.logger.info(
                    decodeString(-457908171, 457914608, stringKey) + lastUrl +
                        decodeString(-457908170, -457927582, stringKey) + uri
                )
                // Writing a new value to the state flow gives readers of urlFlow the new URI while
                // the same job keeps running.
                urlFlow.value = ConnectionInfo(uri)
            } else {
                val args = ConnectionFlowArguments(userName = loop.userName, url = uri)

                // connect suspends until the flow finishes. The runtime type of its result chooses
                // the branch below.
                val result = ConnectionFlow.connect(
                    flowArguments = args
                )

                // The Completed, LinkConnectionRunner and StepRunner branches each log and then
                // terminate the loop. Only ClientSessionStarter launches a tracker. Any other
                // result leaves both Refs unchanged.
                when (result) {
                    is Completed -> {
                        LinkConnectionLoop.logger.info(
                            decodeString(-457908169, 457903101, stringKey) +
                                AppServices.services().sessionStarter().b()
                        )
                        loop.terminate()
                    }
                    is LinkConnectionRunner -> {
                        LinkConnectionLoop.logger.error(decodeString(-457908176, 457902617, stringKey) + uri)
                        loop.terminate()
                    }
                    is StepRunner -> {
                        LinkConnectionLoop.logger.error(
                            decodeString(-457908175, -457924903, stringKey) + result.sinceBuild +
                                decodeString(-457908174, 457901385, stringKey) + result.untilBuild
                        )
                        loop.terminate()
                    }
                    is ClientSessionStarter -> {
                        LinkConnectionLoop.logger.info(decodeString(-457908173, -457910669, stringKey))
                        // A new state flow, seeded with this URI, is stored together with the job,
                        // so a later NewConnection can retarget it through the branch above.
                        val urlFlow = MutableStateFlow(ConnectionInfo(uri))

                        // launch returns its Job right away, so lastConnection is set even before
                        // runTracker has started running.
                        lastConnection.element = LinkConnectionLoop.ConnectionProcess(
                            urlFlow,
                            scope.launch(CoroutineName(decodeString(-457908164, -457905086, stringKey))) {
                                runTracker(loop, urlFlow, result)
                            }
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    companion object {
        /**
         * decryptChunk cycles through these seven values by character position.
         */
        private val decryptKeys = intArrayOf(
            0x7b, 0x4b, 0x23, 0x22, 0x6f, 0x57, 0x35
        )

        // Two packed blocks of length-prefixed chunks; each chunk is unmasked with its block's key byte
        private val encryptedStrings: Array<String?> = run {
            // The ten slots are filled in order across two blocks. count is never checked against
            // the array size.
            val strings = arrayOfNulls<String>(10)
            var count = 0
            var data = ""
            var length = data.length
            // The first chunk's length is given here. Each later length is read from the character
            // that follows the previous chunk, and pos is moved past that character before the
            // next substring is taken.
            var chunkLength = '6'.code
            var keyByte = 61
            var pos = -1
            var lastBlock = false
            while (true) {
                pos++
                strings[count++] = decryptChunk(data.substring(pos, minOf(pos + chunkLength, length)), keyByte)
                pos += chunkLength
                if (pos < length) {
                    chunkLength = data[pos].code
                } else if (!lastBlock) {
                    data = ""
                    length = data.length
                    chunkLength = '\u000f'.code
                    keyByte = 127
                    pos = -1
                    lastBlock = true
                } else {
                    break
                }
            }
            strings
        }

        /**
         * This array matches encryptedStrings slot for slot. A slot stays null until decodeString
         * first asks for it.
         */
        private val decryptedStrings = arrayOfNulls<String>(10)

        private val shiftTable = intArrayOf(
            0xe1, 0xad, 0x9a, 0x6f, 0x11, 0x17, 0xf8, 0x10, 0x77, 0x4d, 0xc7, 0xce, 0x3c, 0xe2,
            0xe4, 0xc3, 0xe3, 0x5f, 0xae, 0xa1, 0x09, 0x8c, 0x03, 0x13, 0x19, 0xd4, 0x59, 0x47,
            0x8d, 0x67, 0x8e, 0xc6, 0xf4, 0x9d, 0x96, 0xec, 0x89, 0x49, 0x8a, 0xcc, 0xfa, 0xcf,
            0x07, 0x76, 0x62, 0xcd, 0x7b, 0x0d, 0x85, 0x4e, 0x52, 0x1c, 0xf5, 0xd6, 0x91, 0x83,
            0x3b, 0xb0, 0x34, 0x87, 0xee, 0x41, 0xb8, 0x53, 0x2a, 0x80, 0x72, 0xc8, 0x31, 0x37,
            0x71, 0x84, 0xc4, 0x7e, 0xdb, 0x75, 0x63, 0x36, 0x3d, 0xf0, 0x9e, 0xa7, 0x1b, 0xf6,
            0x00, 0x3a, 0x26, 0x92, 0x18, 0xa8, 0x28, 0x7d, 0x1f, 0xa6, 0x6d, 0xa2, 0x88, 0xc0,
            0x9b, 0x82, 0x7f, 0x45, 0xa3, 0xa9, 0xc5, 0x12, 0x1a, 0xbd, 0x25, 0xdc, 0x93, 0xe9,
            0x1e, 0x9f, 0x5e, 0xa0, 0x2f, 0x04, 0xfe, 0x66, 0xfd, 0xbb, 0xde, 0x55, 0xb6, 0xf7,
            0x6b, 0x81, 0xd7, 0x20, 0xdf, 0x14, 0xfc, 0x8b, 0x69, 0x61, 0xef, 0x9c, 0x99, 0xb3,
            0xf9, 0x8f, 0x40, 0x2d, 0x4a, 0x2e, 0x68, 0x22, 0x06, 0x5b, 0x79, 0x3f, 0x2b, 0x23,
            0x02, 0xed, 0xfb, 0x6c, 0xab, 0x30, 0x5a, 0x74, 0x64, 0x29, 0xb4, 0x0f, 0x6a, 0x1d,
            0xc1, 0xd1, 0x0a, 0xb7, 0x2c, 0x5d, 0x73, 0x94, 0x90, 0xda, 0x7a, 0x98, 0x86, 0x60,
            0x70, 0xd5, 0xf3, 0xba, 0xbe, 0x57, 0xff, 0x50, 0x39, 0xcb, 0x16, 0x51, 0xe0, 0xaa,
            0x0e, 0xea, 0x42, 0x15, 0x0c, 0xd0, 0x95, 0xb1, 0x21, 0xa4, 0xb5, 0x3e, 0xaf, 0x65,
            0xbf, 0x27, 0xeb, 0xf2, 0x24, 0xac, 0xca, 0xb9, 0xc9, 0x01, 0x58, 0xd8, 0x32, 0xd2,
            0x56, 0xa5, 0x4b, 0xd3, 0x08, 0x6e, 0xf1, 0x0b, 0xc2, 0x5c, 0x7c, 0x4c, 0xbc, 0xe5,
            0xb2, 0x05, 0xe8, 0xdd, 0xe6, 0x54, 0x78, 0x48, 0x44, 0xd9, 0x33, 0x4f, 0x35, 0x38,
            0x43, 0x97, 0x46, 0xe7
        )

        // Lazily decodes and caches the string at the slot selected by x and z
        private fun decodeString(x: Int, y: Int, z: Int): String {
            // Only x and z choose the slot, and y only seeds the key. The result must fall between
            // 0 and 9, or the array access throws.
            val index = (x xor z xor 0x7346) and 0xFFFF
            if (decryptedStrings[index] == null) {
                val st = encryptedStrings[index]!!.toCharArray()

                // The low byte of the first character selects an offset from shiftTable, and that
                // offset is subtracted from both key bytes.
                val offsetForByte = shiftTable[st[0].code and 0xFF]

                // lower and upper are the low and high bytes of y xor z, each reduced by the
                // offset and wrapped back into 0..255. For example, a byte of 0x10 with an offset
                // of 0x20 gives -16, which becomes 240.
                var lower = ((y xor z) and 0xFF) - offsetForByte
                if (lower < 0) lower += 0x100

                var upper = ((((y xor z) and 0xFFFF) ushr 8) - offsetForByte)
                if (upper < 0) upper += 0x100

                for (i in st.indices) {
                    val b = st[i]

                    // Even positions use lower and odd positions use upper. After each character,
                    // that key is rotated left by 5 within 8 bits and then XORed with the
                    // just-decoded character, so each output depends on the earlier characters of
                    // the same parity.
                    if ((i % 2) == 0) {
                        st[i] = (b.code xor lower).toChar()
                        lower = (lower shl 5 or (lower ushr 3)) and 0xFF xor (st[i].code and 0xFF)
                    } else {
                        st[i] = (b.code xor upper).toChar()
                        upper = (upper shl 5 or (upper ushr 3)) and 0xFF xor (st[i].code and 0xFF)
                    }
                }

                // The result is interned and cached, so later calls for this slot skip the
                // decoding.
                decryptedStrings[index] = String(st).intern()
            }
            return decryptedStrings[index]!!
        }

        /**
         * Each character is XORed with the key for its position in decryptKeys and then with the
         * block's keyByte, which gives a chunk of the same length.
         */
        private fun decryptChunk(s: String, keyByte: Int): String {
            val st = s.toCharArray()
            for (i in st.indices) {
                st[i] = ((st[i].code xor decryptKeys[i % decryptKeys.size]) xor keyByte).toChar()
            }
            return String(st).intern()
        }
    }
}
