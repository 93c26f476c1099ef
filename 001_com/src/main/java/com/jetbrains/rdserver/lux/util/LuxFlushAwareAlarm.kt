/*
 * Watches a LuxComponentAdapter for draw operations that pile up without a flush, and reacts when
 * that happens. The alarm starts a check after a first delay, and each check schedules the next
 * one. Each check compares the time since the last notifyFlush call with an interval, together
 * with the adapter's count of collected draw operations. When the window looks stalled, the check
 * can log its rendering state, try to recover through reflection on the RepaintManager and root
 * pane, and force a flush. All switches and delays come from settings that are read once, when the
 * companion object is initialised.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.rdserver.lux.util

import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.Alarm
import com.jetbrains.codeWithMe.model.ArgPacker
import com.jetbrains.rd.platform.codeWithMe.lux.util.setField
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.sun.java.swing.SwingUtilities3
import java.lang.reflect.InvocationTargetException
import java.time.Instant
import javax.swing.JRootPane
import javax.swing.RepaintManager
import javax.swing.RootPaneContainer
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

/**
 * Passing adapter.disposable as the Alarm parent ties the alarm's lifetime to the adapter, so
 * pending checks end when the adapter is disposed.
 */
internal class LuxFlushAwareAlarm(private val adapter: LuxComponentAdapter) : Alarm(adapter.disposable) {
    /**
     * Starts at construction time, so the first check measures from creation until a flush is
     * reported.
     */
    private var lastFlushTime: Instant = Instant.now()

    init {
        // When the setting is off, nothing is ever scheduled and inspect never runs for this
        // instance.
        if (flushAwareEnabled) {
            schedule(flushAwareFirstFlushDelayMs)
        }
    }

    /**
     * Whoever flushes the adapter must call this on every flush; each call restarts the stall
     * window that inspect measures.
     */
    fun notifyFlush() {
        lastFlushTime = Instant.now()
    }

    @Suppress("UNCHECKED_CAST")
    private fun inspect() {
        val salt = 134734692612173L.toInt()
        val now = Instant.now().toEpochMilli()
        val sinceLastFlush = now - lastFlushTime.toEpochMilli()
        // The action below needs all three conditions together. With an interval of 100, a last
        // flush 150 ms ago and 3 collected operations, the check acts. At exactly 100 ms it does
        // not, because the comparison is strict.
        val commandsSinceLastFlush = adapter.drawOperationsCollected()
        // Only act when operations were collected but no flush happened within the interval
        if (adapter.isBound && commandsSinceLastFlush > 0 && sinceLastFlush > flushAwareIntervalMs) {
            val component = adapter.window
            // The cast requires the adapter's window to be a RootPaneContainer; any other window
            // type throws ClassCastException here.
            val rootPane = (component as RootPaneContainer).rootPane
            val repaintManager = RepaintManager.currentManager(component)!!
            val managerPropertyName = decodeString(-1568514690 - 7152, -1568514690 - 19792, salt)
            // The property is looked up by name on the manager's runtime class and made
            // accessible; it is null when no member matches.
            val doubleBufKey = repaintManager::class
                .memberProperties
                .firstOrNull { it.name == managerPropertyName } as? KProperty1<Any, Any?>
            doubleBufKey?.isAccessible = true
            val isDoubleBuffered = doubleBufKey?.get(repaintManager)
            val componentBufferStrategy = component.bufferStrategy
            // The !! requires the reflected property to exist and hold a non-null value, otherwise
            // this line throws.
            val info = isDoubleBuffered!!.javaClass.name.split("").last()
            val isVsync = SwingUtilities3.isVsyncRequested(component)
            // This is null when there is no root pane, no matching property, or a value that is
            // not a Boolean. Recovery further down acts only on an explicit false.
            val isUndefined = rootPane?.let { rp: JRootPane ->
                val rootPanePropertyName = decodeString(-1568514690 - 7158, 1568514690 + 14049, salt)
                val property = rp::class.memberProperties.firstOrNull { it.name == rootPanePropertyName } as? KProperty1<Any, Any?>
                property?.isAccessible = true
                property?.get(rp) as? Boolean
            }

            if (flushAwareInformEnabled) {
                // The extra note goes into the warning only when forced flushing is enabled.
                val forceFlushNote = if (flushAwareForceFlush) decodeString(-1568514690 - 7157, -1568514690 - 22281, salt) else ""
                val msg = (decodeString(-1568514690 - 7156, 1568514690 + 1609, salt) + sinceLastFlush +
                        decodeString(-1568514690 - 7155, -1568514690 - 16563, salt) + commandsSinceLastFlush +
                        decodeString(-1568514690 - 7162, 1568514690 + 10834, salt) + forceFlushNote +
                        decodeString(-1568514690 - 7161, 1568514690 + 13693, salt) + info +
                        decodeString(-1568514690 - 7160, -1568514690 - 20304, salt) + componentBufferStrategy +
                        decodeString(-1568514690 - 7159, 1568514690 + 16620, salt) + isVsync +
                        decodeString(-1568514690 - 7166, -1568514690 - 6842, salt) + isUndefined +
                        decodeString(-1568514690 - 7165, 1568514690 + 21835, salt)).trimIndent()
                logger.warn(msg)
            }

            // Each recovery step logs before it runs and changes state only when its own check
            // fails, so repeated stalls do not redo steps that already took effect.
            if (flushAwareAutoRecovery) {
                logger.info(decodeString(-1568514690 - 7164, 1568514690 - 617, salt))
                logger.info(decodeString(-1568514690 - 7163, -1568514690 - 706, salt))
                if (info != decodeString(-1568514690 - 7138, -1568514690 - 8288, salt)) {
                    logger.info(decodeString(-1568514690 - 7137, -1568514690 + 4082, salt))
                    // Replace the repaint manager's helper with a freshly constructed instance
                    val constructor = Class.forName(decodeString(-1568514690 - 7136, -1568514690 - 14335, salt))
                        .getDeclaredConstructor()
                    // The constructor goes through two resolved methods, the first with argument
                    // true and the second with an empty argument list. The second result is stored
                    // into a field of the repaint manager.
                    invokeReflective(-384567678674438208L, 134734692612173L, constructor, true)
                    val replacement = invokeReflective(-413351400287999927L, 134734692612173L, constructor, arrayOf<Any?>())
                    repaintManager.setField(decodeString(-1568514690 - 7135, 1568514690 + 11439, salt), replacement)
                }
                logger.info(decodeString(-1568514690 - 7142, 1568514690 + 11396, salt))
                if (componentBufferStrategy == null) {
                    logger.info(decodeString(-1568514690 - 7141, 1568514690 + 2310, salt))
                    // The window gets a two-buffer strategy only when it has none, so an existing
                    // strategy is never replaced.
                    component.createBufferStrategy(2)
                }
                logger.info(decodeString(-1568514690 - 7140, 1568514690 - 1034, salt))
                if (!isVsync) {
                    logger.info(decodeString(-1568514690 - 7139, 1568514690 + 22201, salt))
                    // Vsync is requested only when it is not already requested for this component.
                    SwingUtilities3.setVsyncRequested(component, true)
                }
                logger.info(decodeString(-1568514690 - 7146, -1568514690 - 10515, salt))
                if (isUndefined == false) {
                    logger.info(decodeString(-1568514690 - 7145, 1568514690 - 4634, salt))
                    rootPane.setField(decodeString(-1568514690 - 7144, 1568514690 + 12409, salt), true)
                }
            }

            // Forced flushing is independent of logging and recovery and runs last, after any
            // repair.
            if (flushAwareForceFlush) {
                adapter.flush()
            }
        }
        // Rescheduling happens after every check, whether or not it acted, so at most one request
        // per instance is pending. The chain stops once the alarm is disposed.
        if (!isDisposed) {
            schedule(flushAwareIntervalMs)
        }
    }

    private fun schedule(delayMillis: Int) {
        // ModalityState.any() lets checks run even while a modal dialog is showing.
        addRequest({ inspect() }, delayMillis, ModalityState.any())
    }

    /**
     * Companion properties initialise in textual order. The mask, table and string arrays must
     * precede every decodeString call below, and the settings are fixed for the life of the class.
     */
    companion object {
        private val chunkMask = intArrayOf(106, 44, 26, 57, 13, 41, 84)

        private val decodeTable = intArrayOf(
            17, 73, 129, 213, 5, 193, 83, 51, 242, 50, 194, 42, 163, 244, 60, 131, 154, 173, 156, 239, 240, 190, 118, 3, 192, 130, 247, 162, 125, 79, 102, 196,
            222, 206, 148, 137, 182, 128, 141, 48, 126, 152, 98, 59, 202, 185, 43, 97, 207, 195, 157, 84, 46, 184, 225, 96,  8, 139, 101, 24,  0, 81, 179, 45,
            107, 203, 103, 169, 170, 99,  9, 41, 37, 108, 77, 65, 221, 88, 255, 13, 187, 100, 146, 89, 34, 87, 188, 219, 62, 44, 63, 217, 55, 75, 25, 165,
            231, 111, 32, 52, 54, 66, 189, 38, 208, 218, 158, 2, 26, 248, 80, 212, 69, 176, 57, 72, 238, 246, 68, 166, 90, 245, 253, 251, 178, 147, 230, 53,
            127, 28, 252, 149, 49, 94, 132, 123, 115, 250, 181, 31, 151, 93, 74, 205, 7, 168, 120, 95, 92, 15, 85, 140, 215, 39, 233, 27, 150, 172, 109, 71,
            135, 4, 223, 86, 56, 35, 241, 232, 11, 226, 106, 12, 119, 23, 19, 153, 143, 116, 175, 236, 229, 110, 29, 18, 234, 121, 122, 6, 249, 124, 155, 145,
            33, 254, 16, 227, 171, 134, 114, 174, 61, 91, 105, 214, 209, 67, 22, 70, 64, 138, 191, 58, 136, 160, 40, 183, 161, 14, 47, 210, 220, 113, 117, 112,
            142, 76, 199, 30, 204, 144, 200, 164, 177, 82, 186, 20, 216, 180, 224, 198, 228, 1, 243, 10, 133, 167, 235, 237, 201, 36, 78, 197, 104, 21, 211)

        private val encodedStrings: Array<String?> = unpackStrings()
        private val decodedStrings = arrayOfNulls<String>(40)

        // Splits the packed blobs into chunks; every chunk is followed by the length of the next one
        private fun unpackStrings(): Array<String?> {
            val strings = arrayOfNulls<String>(40)
            var count = 0
            // Each triple is a blob, the length of its first chunk and the key for that blob. An
            // empty blob contributes no strings.
            for ((blob, firstLength, blobKey) in listOf(Triple("", 7, 51), Triple("", 25, 91))) {
                var chunkLength = firstLength
                var pos = 0
                if (blob.isEmpty()) continue
                while (true) {
                    val chars = blob.substring(pos, pos + chunkLength).toCharArray()
                    for (j in chars.indices) {
                        // Each character is XORed with the blob key combined with a mask that
                        // repeats every seven positions, indexed from the start of the chunk.
                        chars[j] = (chars[j].code xor (blobKey xor chunkMask[j % 7])).toChar()
                    }
                    strings[count++] = String(chars).intern()
                    pos += chunkLength
                    if (pos >= blob.length) break
                    // The character after each chunk gives the next chunk's length and is skipped,
                    // so chunk lengths stay in the range of a single char code.
                    chunkLength = blob[pos].code
                    pos++
                }
            }
            return strings
        }

        // Decodes a packed string on first use and caches the result
        private fun decodeString(id: Int, seed: Int, salt: Int): String {
            // The slot is the low 16 bits of id, salt and a constant XORed together. It must fall
            // below 40 to index both arrays.
            val key = (id xor salt xor 0xffffb9c1.toInt()) and 0xffff
            decodedStrings[key]?.let { return it }
            val array = encodedStrings[key]!!.toCharArray()
            // The first character's low byte picks a shift from the table; the fallback covers
            // indexes the table does not reach.
            val shift = decodeTable.getOrElse(array[0].code and 0xFF) { 0x009F }
            val mixed = seed xor salt
            var altIdx = (mixed and 0xFF) - shift
            // Subtracting the shift can go negative, so 256 is added. For example, a low byte of
            // 10 with a shift of 30 gives -20, which becomes 236.
            if (altIdx < 0) altIdx += 256
            var idx = ((mixed and 0xFFFF) ushr 8) - shift
            if (idx < 0) idx += 256
            for (i in array.indices) {
                if (i % 2 == 0) {
                    array[i] = (array[i].code xor altIdx).toChar()
                    // Even positions carry a running 8-bit key, rotated right by three and mixed
                    // with the character just decoded. Decoding therefore depends on every earlier
                    // even character.
                    altIdx = (((altIdx ushr 3) or (altIdx shl 5)) xor array[i].code) and 0xFF
                } else {
                    array[i] = (array[i].code xor idx).toChar()
                    // Odd positions keep their own running key in the same way, starting from the
                    // second byte of seed XOR salt.
                    idx = (((idx ushr 3) or (idx shl 5)) xor array[i].code) and 0xFF
                }
            }
            // The result is cached per slot, so later calls with the same id and salt return
            // without decoding again.
            val string = String(array).intern()
            decodedStrings[key] = string
            return string
        }

        private val FLUSH_AWARE_ENABLED_KEY = decodeString(1060813086, 1060805237, 20378558988541L.toInt())
        private val FLUSH_AWARE_INFORM_KEY = decodeString(1060813087, 1060825595, 20378558988541L.toInt())
        private val FLUSH_AWARE_INTERVAL_KEY = decodeString(1060813080, -1060798971, 20378558988541L.toInt())
        private val FLUSH_AWARE_FIRST_FLUSH_DELAY_KEY = decodeString(1060813081, 1060824317, 20378558988541L.toInt())
        private val FLUSH_AWARE_FORCE_FLUSH_KEY = decodeString(1060813082, 1060824352, 20378558988541L.toInt())
        private val FLUSH_AWARE_AUTO_RECOVERY = decodeString(1060813083, 1060828080, 20378558988541L.toInt())

        private fun invokeReflective(methodKey: Long, seed: Long, target: Any?, argument: Any?): Any? {
            // The method is resolved from the two numeric keys and invoked with the packed
            // argument. Any exception it throws is unwrapped from InvocationTargetException so
            // that callers see the original.
            val args = ArgPacker.packArgs(argument)
            val method = ArgPacker.resolveMethod(methodKey, seed)
            try {
                return method.invoke(target, *args)
            } catch (ex: InvocationTargetException) {
                throw ex.targetException
            }
        }

        private fun setting(key: String): String? {
            return invokeReflective(86695058022092378L, 20378558988541L, null, key) as String?
        }

        private fun settingBoolean(key: String): Boolean {
            val str = setting(key)
            // A missing setting counts as true. Any present value other than "true", in any letter
            // case, counts as false.
            return str?.toBoolean() ?: true
        }

        private fun settingInt(key: String): Int? {
            // This is null when the setting is missing or not a valid integer, so callers supply
            // their own default.
            val value = setting(key) ?: return null
            return value.toIntOrNull()
        }

        private val flushAwareEnabled = settingBoolean(decodeString(1060813095, 1060809562, 20378558988541L.toInt()))

        private val flushAwareInformEnabled = settingBoolean(decodeString(1060813088, -1060813680, 20378558988541L.toInt()))

        /**
         * The check interval defaults to 100 ms.
         */
        private val flushAwareIntervalMs = settingInt(decodeString(1060813089, 1060817613, 20378558988541L.toInt())) ?: 100

        /**
         * The first check defaults to 2000 ms after construction.
         */
        private val flushAwareFirstFlushDelayMs = settingInt(decodeString(1060813090, 1060812267, 20378558988541L.toInt())) ?: 2000

        private val flushAwareForceFlush = settingBoolean(decodeString(1060813091, 1060824069, 20378558988541L.toInt()))

        private val flushAwareAutoRecovery = settingBoolean(decodeString(1060813084, -1060815353, 20378558988541L.toInt()))

        /**
         * The logger is created last, but it is used only inside inspect, which runs after the
         * companion has finished initialising.
         */
        private val logger = Logger.getInstance(LuxFlushAwareAlarm::class.java)
    }
}
