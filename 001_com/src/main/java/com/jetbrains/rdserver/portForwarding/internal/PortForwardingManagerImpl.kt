/*
 * Keeps the server's list of forwarded ports and guards how entries enter and leave it. Direct
 * ports are validated against a snapshot of the list and added at once, while reverse ports also
 * need a yes from the controller session before they are added. Removal flags a port invalid and
 * then drops it, and the getPorts overloads return copies or filtered views of the same list. Log
 * and error texts are built at run time from packed string fragments that the companion unpacks
 * once and decodes lazily per slot. Every mutating path asserts the event dispatch thread and that
 * forwarding is enabled first.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.intellij.util.concurrency.annotations.RequiresEdt
import com.jetbrains.codeWithMe.model.portForwardingModel
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortAlreadyForwardedException
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.reactive.IViewableList
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpReversedForwardingConfigurationImpl
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull

/**
 * Abstract base: subclasses reach the list only through the protected create methods and the
 * public removal and query methods, so the backing ViewableList stays private.
 */
abstract class PortForwardingManagerImpl : LifetimedService(), PortForwardingManager {
    companion object {
        @JvmStatic
        var guardEnabled: Boolean = true

        /**
         * Reads true exactly when guardEnabled is false, so flipping the flag inverts this value.
         */
        val isGuardActive: Boolean
            @JvmStatic
            get() = !guardEnabled

        /**
         * Holds one unpacked but still encoded fragment per slot, filled by the init block below.
         */
        private val encryptedStrings: Array<String?>
        /**
         * Lazily filled cache parallel to encryptedStrings; a slot stays null until decryptString
         * first decodes it.
         */
        private val decryptedStrings: Array<String?>

        private val logger: Logger

        init {
            // Unpacks two segments of length-prefixed strings, each masked with its own base key.
            val strings = arrayOfNulls<String>(36)
            // Next free slot in strings; each decoded chunk takes one slot in order.
            var count = 0
            var packed = ""
            var packedLength = packed.length
            // The first chunk of each segment has a fixed length (6, later 47); every following
            // chunk takes its length from the single character just before it.
            var chunkLength = 6
            // Starts at -1 because the loop increments before reading, so the first chunk begins
            // at index 0 and later increments step over the length character.
            var offset = -1
            var baseKey = 48
            var lastSegment = false
            while (true) {
                // A segment with no characters ends unpacking straight away.
                if (packed.isEmpty()) break
                offset++
                val chars = packed.substring(offset, offset + chunkLength).toCharArray()
                var index = 0
                do {
                    // The mask cycles through seven values by position, and each is combined with
                    // the segment's baseKey before XOR, so the same character decodes differently
                    // at different positions.
                    val mask = when (index % 7) {
                        0 -> 110
                        1 -> 101
                        2 -> 75
                        3 -> 45
                        4 -> 94
                        5 -> 114
                        else -> 72
                    }
                    chars[index] = (chars[index].code xor (baseKey xor mask)).toChar()
                    index++
                } while (index < chars.size)
                strings[count++] = String(chars).intern()
                // After a chunk, offset points at the length character of the next chunk, if any.
                offset += chunkLength
                if (offset < packedLength) {
                    chunkLength = packed[offset].code
                    continue
                }
                // Both segments are consumed in turn; the flag stops the loop after the second
                // one.
                if (lastSegment) {
                    break
                }
                packed = ""
                packedLength = packed.length
                // Switches to the second segment, whose first chunk is 47 characters long and
                // whose masks use baseKey 62.
                chunkLength = 47
                offset = -1
                baseKey = 62
                lastSegment = true
            }
            encryptedStrings = strings
            decryptedStrings = arrayOfNulls(36)
            logger = Logger.getInstance(PortForwardingManagerImpl::class.java)
        }

        // Decodes and caches the packed string selected by the given index and keys.
        private fun decryptString(index: Int, seed: Int, key: Int): String {
            // The slot comes from XOR-ing the call's index with its key and a fixed constant,
            // masked to 16 bits; it must land in 0..35 or the array access throws.
            val slot = (index xor key xor 0x4811) and 0xffff
            if (decryptedStrings[slot] == null) {
                val chars = encryptedStrings[slot]!!.toCharArray()
                // The first stored character's low byte picks a shift from this table; the same
                // shift is subtracted from both running keys below.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 75
                    1 -> 73
                    2 -> 130
                    3 -> 82
                    4 -> 145
                    5 -> 93
                    6 -> 165
                    7 -> 150
                    8 -> 166
                    9 -> 215
                    10 -> 212
                    11 -> 113
                    12 -> 98
                    13 -> 223
                    14 -> 21
                    15 -> 244
                    16 -> 46
                    17 -> 32
                    18 -> 72
                    19 -> 139
                    20 -> 3
                    21 -> 63
                    22 -> 47
                    23 -> 28
                    24 -> 107
                    25 -> 242
                    26 -> 128
                    27 -> 27
                    28 -> 33
                    29 -> 121
                    30 -> 1
                    31 -> 36
                    32 -> 204
                    33 -> 143
                    34 -> 80
                    35 -> 30
                    36 -> 214
                    37 -> 240
                    38 -> 171
                    39 -> 126
                    40 -> 180
                    41 -> 160
                    42 -> 156
                    43 -> 187
                    44 -> 49
                    45 -> 200
                    46 -> 85
                    47 -> 222
                    48 -> 102
                    49 -> 59
                    50 -> 189
                    51 -> 142
                    52 -> 83
                    53 -> 45
                    54 -> 238
                    55 -> 173
                    56 -> 188
                    57 -> 141
                    58 -> 12
                    59 -> 224
                    60 -> 203
                    61 -> 35
                    62 -> 116
                    63 -> 144
                    64 -> 230
                    65 -> 103
                    66 -> 155
                    67 -> 152
                    68 -> 106
                    69 -> 76
                    70 -> 179
                    71 -> 253
                    72 -> 86
                    73 -> 99
                    74 -> 157
                    75 -> 209
                    76 -> 235
                    77 -> 88
                    78 -> 151
                    79 -> 249
                    80 -> 96
                    81 -> 178
                    82 -> 231
                    83 -> 140
                    84 -> 219
                    85 -> 220
                    86 -> 95
                    87 -> 251
                    88 -> 110
                    89 -> 198
                    90 -> 29
                    91 -> 101
                    92 -> 133
                    93 -> 52
                    94 -> 199
                    95 -> 117
                    96 -> 136
                    97 -> 237
                    98 -> 18
                    99 -> 10
                    100 -> 8
                    101 -> 54
                    102 -> 41
                    103 -> 159
                    104 -> 233
                    105 -> 158
                    106 -> 66
                    107 -> 38
                    108 -> 9
                    109 -> 118
                    110 -> 134
                    111 -> 213
                    112 -> 123
                    113 -> 64
                    114 -> 0
                    115 -> 6
                    116 -> 92
                    117 -> 174
                    118 -> 39
                    119 -> 16
                    120 -> 17
                    121 -> 177
                    122 -> 247
                    123 -> 228
                    124 -> 192
                    125 -> 149
                    126 -> 69
                    127 -> 168
                    128 -> 248
                    129 -> 22
                    130 -> 43
                    131 -> 185
                    132 -> 53
                    133 -> 176
                    134 -> 25
                    135 -> 57
                    136 -> 148
                    137 -> 104
                    138 -> 94
                    139 -> 153
                    140 -> 68
                    141 -> 239
                    142 -> 184
                    143 -> 129
                    144 -> 100
                    145 -> 91
                    146 -> 201
                    147 -> 167
                    148 -> 42
                    149 -> 254
                    150 -> 146
                    151 -> 202
                    152 -> 226
                    153 -> 31
                    154 -> 114
                    155 -> 71
                    156 -> 2
                    157 -> 154
                    158 -> 131
                    159 -> 119
                    160 -> 40
                    161 -> 190
                    162 -> 79
                    163 -> 81
                    164 -> 245
                    165 -> 227
                    166 -> 7
                    167 -> 191
                    168 -> 217
                    169 -> 147
                    170 -> 138
                    171 -> 112
                    172 -> 135
                    173 -> 109
                    174 -> 65
                    175 -> 221
                    176 -> 26
                    177 -> 55
                    178 -> 122
                    179 -> 127
                    180 -> 125
                    181 -> 181
                    182 -> 74
                    183 -> 89
                    184 -> 90
                    185 -> 67
                    186 -> 206
                    187 -> 62
                    188 -> 70
                    189 -> 77
                    190 -> 194
                    191 -> 164
                    192 -> 50
                    193 -> 252
                    194 -> 234
                    195 -> 163
                    196 -> 108
                    197 -> 44
                    198 -> 225
                    199 -> 5
                    200 -> 58
                    201 -> 37
                    202 -> 105
                    203 -> 255
                    204 -> 208
                    205 -> 61
                    206 -> 172
                    207 -> 183
                    208 -> 115
                    209 -> 132
                    210 -> 161
                    211 -> 56
                    212 -> 218
                    213 -> 175
                    214 -> 170
                    215 -> 182
                    216 -> 15
                    217 -> 120
                    218 -> 137
                    219 -> 34
                    220 -> 60
                    221 -> 232
                    222 -> 186
                    223 -> 24
                    224 -> 210
                    225 -> 84
                    226 -> 124
                    227 -> 193
                    228 -> 14
                    229 -> 207
                    230 -> 4
                    231 -> 250
                    232 -> 241
                    233 -> 13
                    234 -> 243
                    235 -> 19
                    236 -> 97
                    237 -> 196
                    238 -> 78
                    239 -> 23
                    240 -> 11
                    241 -> 51
                    242 -> 229
                    243 -> 211
                    244 -> 20
                    245 -> 236
                    246 -> 205
                    247 -> 162
                    248 -> 87
                    249 -> 216
                    250 -> 48
                    251 -> 111
                    252 -> 169
                    253 -> 246
                    254 -> 197
                    else -> 195
                }
                // seed and key together give two starting bytes: the low byte drives even
                // positions and the next byte drives odd positions.
                val mixed = seed xor key
                var evenKey = (mixed and 0xff) - shift
                // Wraps the subtraction into 0..255; for example a low byte of 10 with a shift of
                // 20 gives -10, which becomes 246.
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions use separate key chains, so each character depends only
                // on earlier characters of the same parity.
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // Rotates the 8-bit key right by 3 and mixes in the just-decoded
                        // character; for example key 1 rotates to 32 before the XOR.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Stores the decoded text so later calls for this slot skip the work and return
                // the cached string.
                decryptedStrings[slot] = String(chars).intern()
            }
            return decryptedStrings[slot]!!
        }
    }

    /**
     * Every create path requires this property to be true; it starts false, so ports can only be
     * added once something sets it.
     */
    val portForwardingEnabled: Property<Boolean> = Property(false)

    private val mutableForwardedPortsList = ViewableList<ForwardedPortImpl>()
    /**
     * Read-only view of the same list, so outside code can observe ports but not add or remove
     * them directly.
     */
    internal val forwardedPorts: IViewableList<ForwardedPortImpl>
        get() = mutableForwardedPortsList.run { this }

    /**
     * Adds a direct port without asking anyone; returns the validator's error result if the new
     * port clashes with an existing one, otherwise Success with the new port.
     */
    protected fun createDirectPort(
        portNumber: Int,
        configuration: PortConfiguration,
        presentation: PortPresentation,
        labels: Set<String> = emptySet(),
    ): PortForwardingResult {
        // toInt keeps only the low 32 bits of the literal; this one key is passed to every
        // decryptString call in the method.
        val stringKey = 29879894792418L.toInt()

        // The EDT assertion comes first so the list is read and changed on one thread only.
        ThreadingAssertions.assertEventDispatchThread()
        // Throws IllegalArgumentException, not an error result, when forwarding is off.
        assertPortForwardingEnabled()

        val newPort = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)

        // The validator sees a copy of the list, and a non-null result is returned at once so
        // nothing is logged or added for a rejected port.
        ForwardedPortValidator.validatePort(forwardedPorts.toList(), newPort)?.also {
            return it
        }

        // The log line records the configuration's class name and its moniker; getMoniker throws
        // for configurations that are neither URL exposure nor TCP forwarding, so such a port
        // fails here before it is added.
        newPort.configuration.javaClass.simpleName.let { configType ->
            getMoniker(configuration).let { moniker ->
                logger.info(
                    decryptString(-192672900 - 31368, 192672900 + 20958, stringKey) + portNumber +
                        decryptString(-192672900 - 31361, -192672900 - 33178, stringKey) + configType +
                        decryptString(-192672900 - 31362, -192672900 - 20456, stringKey) + moniker +
                        decryptString(-192672900 - 31363, 192672900 + 9420, stringKey) + labels
                )
            }
        }

        // Adding to the ViewableList is the step that makes the port visible to anything observing
        // forwardedPorts.
        mutableForwardedPortsList.add(newPort)

        logger.info(decryptString(-192672900 - 31364, 192672900 + 26180, stringKey) + portNumber)

        return PortForwardingResult.Success(newPort)
    }

    /**
     * Like createDirectPort, but suspends to ask the controller session for confirmation; a
     * refusal yields DeclinedByUsers and the list is left unchanged.
     */
    protected suspend fun createReversePort(
        portNumber: Int,
        configuration: PortConfiguration,
        presentation: PortPresentation,
        labels: Set<String> = emptySet(),
    ): PortForwardingResult {
        val stringKey = 29670354407470L.toInt()

        ThreadingAssertions.assertEventDispatchThread()
        assertPortForwardingEnabled()

        val newPort = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)
        // Validation runs before the suspending confirmation call, against the list as it was at
        // that moment.
        ForwardedPortValidator.validatePort(forwardedPorts.toList(), newPort)?.let { error -> return error }

        // Throws IllegalStateException, via isForwardingConfirmed, when no controller session
        // exists, rather than returning a result.
        if (!isForwardingConfirmed(portNumber)) {
            return PortForwardingResult.DeclinedByUsers(portNumber)
        }

        // The port is added only after the confirmation call has returned true.
        mutableForwardedPortsList.add(newPort)

        logger.info(decryptString(720360720 - 48350, 720360720 - 27414, stringKey) + portNumber)

        return PortForwardingResult.Success(newPort)
    }

    /**
     * Wraps createDirectPort and turns its result into the port or an exception, so callers get
     * the older throwing behaviour.
     */
    @Deprecated("Please use tryCreatePort() method instead.")
    protected fun createPort(
        portNumber: Int,
        labels: Set<String>,
        configuration: PortConfiguration,
        presentation: PortPresentation,
    ): ForwardedPort = createDirectPort(
        portNumber, configuration, presentation, labels
    ).let { result: PortForwardingResult ->
        if (result is PortForwardingResult.Success) {
            // Success carries the created port, which becomes the return value.
            result.port
        } else {
            // Any non-Success result is cast to Error; a result that is neither would make this
            // cast throw.
            val errorResult = result as PortForwardingResult.Error
            // For a duplicate, the exception carries the one existing conflicting port, searched
            // among frontend ports for per-client reversed configurations and among backend ports
            // otherwise.
            if (errorResult is PortForwardingResult.PortAlreadyForwarded) {
                throw PortAlreadyForwardedException(
                    errorResult.message,
                    (
                        if (configuration.isPerClientReversedForwardedPort()) {
                            // single() throws unless the filter finds exactly one match.
                            with(ForwardedPortsFilter) { forwardedPorts.filterFrontendForwardedPorts(portNumber) }
                        } else {
                            with(ForwardedPortsFilter) { forwardedPorts.filterBackendForwardedPorts(portNumber) }
                        }
                        ).single()
                )
            } else {
                // Every other error becomes an IllegalStateException carrying the result's
                // message.
                error(errorResult.message)
            }
        }
    }

    /**
     * Reflects the current property value, so the answer changes whenever portForwardingEnabled is
     * set.
     */
    override fun isPortForwardingEnabled(): Boolean = portForwardingEnabled.value

    @RequiresEdt
    override fun removePort(port: ForwardedPort): Boolean {
        // Low 32 bits of the literal, used for both log messages below.
        val stringKey = 76107567278288L.toInt()
        logger.info(decryptString(746836860 - 29356, 746836860 - 46363, stringKey) + port.targetPortNumber)
        // Only ports still in the list are invalidated and removed; an unknown port just logs at
        // debug level and returns false.
        return if (mutableForwardedPortsList.contains(port)) {
            (port as ForwardedPortImpl).valid = false
            mutableForwardedPortsList.remove(port)
        } else {
            logger.debug {
                decryptString(746836860 - 29353, -746836860 + 33916, stringKey) + port.targetPortNumber +
                    decryptString(746836860 - 29354, 746836860 - 43579, stringKey)
            }
            false
        }
    }

    /**
     * Returns a copy, so later changes to the list do not show up in the returned value.
     */
    @RequiresEdt
    override fun getPorts(): List<ForwardedPort> = forwardedPorts.toList()

    @Deprecated("Please use getPorts() method instead or consider using methods from one of the dedicated interfaces: [GlobalPortForwardingManager] or [PerClientPortForwardingManager].")
    @RequiresEdt
    override fun getPorts(hostPortNumber: Int): List<ForwardedPort> {
        // Only DIRECT ports whose target port number matches are returned; reverse ports with the
        // same number are left out.
        return with(ForwardedPortsFilter) { forwardedPorts.filterForwardedPortsByTargetPortNumber(
            PortDirectionType.DIRECT,
            hostPortNumber,
        ) }
    }

    /**
     * Exact, case-sensitive membership test against each port's label set; the result is a new
     * list.
     */
    @RequiresEdt
    override fun getPorts(label: String): List<ForwardedPort> = forwardedPorts.filter { label in it.labels }

    private fun assertPortForwardingEnabled() =
        require(isPortForwardingEnabled()) { decryptString(-705156600 - 4069, 705156600 - 19451, 95862964900391L.toInt()) }

    /**
     * Gives a short text for logging: the exposed URL for URL exposure, the TCP type's string for
     * TCP forwarding, and an IllegalStateException for anything else.
     */
    private fun getMoniker(configuration: PortConfiguration): String = when (configuration) {
        is PortConfiguration.UrlExposure -> configuration.exposedUrl
        is PortConfiguration.TcpForwarding -> configuration.type.toString()
        else -> error(decryptString(57801870 + 56209, -57801870 - 43685, 41820154400792L.toInt()) + configuration.javaClass)
    }

    /**
     * Checks a port against the rules of a global or per-client strategy; each failure throws
     * instead of returning a result.
     */
    private fun checkPort(port: ForwardedPort, isPerClientStrategy: Boolean) {
        val stringKey = 99392767423860L.toInt()

        // The target port must lie in validPortsRange before any configuration-specific check
        // runs.
        check(port.targetPortNumber in PortForwardingConfiguration.validPortsRange) {
            decryptString(-1365749400 - 5110, 1365749400 - 1393, stringKey) + port.targetPortNumber +
                decryptString(-1365749400 - 5099, -1365749400 + 536, stringKey)
        }

        val configuration = port.configuration
        // Branch order matters: a global configuration under the per-client strategy skips the
        // first branch, and if no later branch matches it reaches the error branch.
        when {
            configuration.isGlobalForwardedPort() && !isPerClientStrategy -> {
                assertPortNotForwarded(port.targetPortNumber)
            }

            configuration is PerClientTcpForwardingConfigurationImpl && isPerClientStrategy -> {
                // Per-client TCP forwarding also needs its preferred port number in range, then
                // the same duplicate check as global ports.
                assertPortNumber(configuration.attributes.preferredPortNumber)
                assertPortNotForwarded(port.targetPortNumber)
            }

            configuration is PerClientTcpReversedForwardingConfigurationImpl && isPerClientStrategy -> {
                assertPortNumber(configuration.attributes.preferredPortNumber)
                assertPortNotForwarded(port.targetPortNumber)
            }

            // Exposed ports pass with no duplicate check.
            configuration.isExposedPort() -> Unit

            else -> {
                error(decryptString(-1365749400 - 5100, -1365749400 + 3658, stringKey) + configuration.javaClass.name)
            }
        }
    }

    /**
     * Throws IllegalStateException with the given number appended when it lies outside
     * validPortsRange.
     */
    private fun assertPortNumber(port: Int) =
        check(port in PortForwardingConfiguration.validPortsRange) {
            decryptString(-876202950 + 26944, -876202950 + 47578, 35621582591345L.toInt()) + port
        }

    /**
     * Same range check as assertPortNumber, but the message also includes the valid range itself.
     */
    private fun assertPortNumberInRange(port: Int) {
        val stringKey = 118655760538794L.toInt()
        check(port in PortForwardingConfiguration.validPortsRange) {
            decryptString(-1300869750 - 63722, 1301000820 - 63305, stringKey) + PortForwardingConfiguration.validPortsRange +
                decryptString(-1300869750 - 63715, 1300869750 + 61331, stringKey) + port
        }
    }

    /**
     * Throws PortAlreadyForwardedException if any backend-forwarded port already targets this
     * number, naming the first conflict found; returns normally otherwise.
     */
    private fun assertPortNotForwarded(targetPortNumber: Int) {
        val stringKey = 128093204978437L.toInt()
        with(ForwardedPortsFilter) { forwardedPorts.filterBackendForwardedPorts(targetPortNumber) }.let { conflictingPorts ->
            if (conflictingPorts.isNotEmpty()) {
                throw PortAlreadyForwardedException(
                    decryptString(100399620 - 42747, 100399620 - 34227, stringKey) + targetPortNumber +
                        decryptString(100399620 - 42746, -100399620 + 40135, stringKey),
                    conflictingPorts.first()
                )
            }
        }
    }

    /**
     * Asks the connected controller over the protocol whether a reverse forward of this port may
     * go ahead, and suspends until it replies.
     */
    private suspend fun isForwardingConfirmed(targetPortNumber: Int): Boolean {
        val stringKey = 85228614791908L.toInt()
        // With no controller session this throws IllegalStateException with the port number in the
        // message, so no confirmation is ever requested.
        val controllerSession = checkNotNull(getControllerSessionOrNull(application)) {
            decryptString(-716166480 - 44998, 716166480 + 64423, stringKey) + targetPortNumber
        }
        val portForwardingModel = controllerSession.protocol.portForwardingModel
        // startSuspending sends the port number as the request and suspends until the boolean
        // answer arrives.
        val result = portForwardingModel.askReverseForwardingConfirmation.startSuspending(targetPortNumber)
        logger.info(
            decryptString(-716166480 - 45019, -716166480 - 56665, stringKey) + targetPortNumber +
                decryptString(-716166480 - 45020, 716166480 + 46880, stringKey) + result
        )
        // The controller's answer is returned unchanged after logging, so false here becomes
        // DeclinedByUsers in createReversePort.
        return result
    }
}
