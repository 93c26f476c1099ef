/*
 * Prepares and launches the unattended remote-development host. premain decides whether the new UI
 * should be forced for this session, records in needsToStoreNewUiInStart whether start must
 * persist that choice, and turns unattended mode on. start then applies the initial configuration,
 * parses host and port options, records restart arguments and initializes unattended mode inside a
 * telemetry span. Literal text is kept masked: unpackStrings fills encryptedStrings once, and
 * decodeString unmasks a slot on first use and caches it. Several calls go through methods looked
 * up by numeric id and invoked reflectively.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.IconManager
import com.intellij.ui.NewUiValue
import com.intellij.util.application
import com.intellij.util.Restarter
import com.jetbrains.codeWithMe.model.ArgPacker
import com.jetbrains.rdserver.ports.FixedPort
import com.jetbrains.rdserver.ports.PortSpec
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl

import io.opentelemetry.api.trace.StatusCode

import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.nio.file.Files
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.Option
import org.apache.commons.cli.Options

object UnattendedStarterUtil {
  // Per-position keys used while unpacking the string chunks
  private val chunkKeys = intArrayOf(74, 57, 123, 33, 79, 99, 116)

  // Key offset chosen by the first character of an encoded string
  private val keyOffsets = intArrayOf(
    3, 100, 55, 160, 110, 132, 246, 105, 45, 225, 179, 84, 19, 157, 111, 98,
    138, 126, 63, 227, 114, 173, 94, 31, 58, 196, 198, 36, 81, 80, 234, 33,
    254, 174, 24, 199, 51, 1, 168, 115, 148, 171, 99, 89, 62, 153, 87, 123,
    145, 210, 184, 79, 75, 109, 122, 144, 253, 112, 161, 72, 10, 69, 230, 229,
    67, 249, 127, 12, 188, 190, 193, 180, 104, 183, 245, 247, 120, 107, 20, 21,
    26, 27, 200, 243, 241, 134, 7, 46, 37, 133, 4, 255, 244, 164, 77, 149,
    135, 15, 65, 129, 6, 197, 219, 50, 73, 187, 53, 238, 204, 49, 25, 233,
    221, 14, 52, 16, 66, 44, 186, 68, 237, 218, 202, 74, 231, 147, 48, 90,
    220, 22, 146, 47, 185, 206, 235, 159, 93, 236, 224, 211, 118, 209, 124, 141,
    39, 23, 41, 40, 101, 222, 169, 177, 226, 30, 215, 54, 195, 11, 95, 83,
    85, 154, 57, 223, 8, 96, 28, 239, 60, 139, 121, 151, 162, 167, 82, 64,
    29, 212, 86, 156, 251, 165, 97, 91, 216, 76, 178, 70, 166, 158, 248, 136,
    34, 142, 189, 150, 152, 18, 201, 116, 59, 242, 102, 203, 182, 56, 191, 130,
    9, 250, 117, 88, 108, 207, 192, 92, 103, 17, 217, 2, 140, 252, 213, 35,
    181, 128, 42, 172, 205, 32, 125, 194, 170, 61, 13, 214, 43, 137, 240, 176,
    163, 5, 232, 78, 38, 143, 175, 228, 0, 113, 208, 106, 131, 71, 119, 155,
  )

  /**
   * Built once when the object initializes; decodeString indexes it by slot and expects the slot
   * it asks for to be non-null.
   */
  private val encryptedStrings: Array<String?> = unpackStrings()
  /**
   * Cache parallel to encryptedStrings with the same 32 slots; a filled slot is returned as is on
   * later calls.
   */
  private val decodedStrings = arrayOfNulls<String>(32)

  private val logger = Logger.getInstance(UnattendedStarterUtil::class.java)
  /**
   * Set only by premain when the chosen UI mode differs from the current one and read by start, so
   * premain must run first for the choice to be stored.
   */
  internal var needsToStoreNewUiInStart = false

  internal fun premain() {
    val key = 118298672443218L
    val newUiPropertyArgs = ArgPacker.packArgs(decodeString(-1906759293, 1906744032, key.toInt()))
    // The reflective result is cast to a nullable String; any other type throws ClassCastException
    // here.
    val newUiProperty = invokeResolved(newUiPropertyArgs, 3294184461399484831L, key) as String?
    val newUi = UnattendedModeManagerImpl.toBooleanWithNumerics(newUiProperty)
    if (newUi != null) {
      logger.info(decodeString(-1906759294, -1906739397, key.toInt()) + newUi + decodeString(-1906759295, -1906747513, key.toInt()))
    }

    // When the value gives no answer, the override file in the config directory decides: if it
    // exists the result stays null and nothing is overridden, otherwise the new UI is chosen and
    // logged.
    val shouldUseNewUiForOneCurrentRdSession = if (newUi == null) {
      val newUiOverrideFile = PathManager.getConfigDir().resolve(decodeString(-1906759296, 1906769301, key.toInt()))
      if (Files.exists(newUiOverrideFile)) {
        newUi
      }
      else {
        logger.info(decodeString(-1906759290, 1906760274, key.toInt()))
        true
      }
    }
    else {
      newUi
    }

    if (shouldUseNewUiForOneCurrentRdSession != null) {
      // The override is applied only when it changes the current state, which keeps the flag false
      // when nothing needs storing.
      if (shouldUseNewUiForOneCurrentRdSession != ExperimentalUI.isNewUI()) {
        NewUiValue.overrideNewUiForOneRemDevSession(shouldUseNewUiForOneCurrentRdSession)
        needsToStoreNewUiInStart = true
      }
    }
    // Unattended mode is enabled whichever UI branch was taken.
    UnattendedModeManagerImpl.getInstance().setUnattendedMode(true)
  }

  private fun setupInitialConfiguration() {
    val key = 4167986645606L
    logger.info(decodeString(1868369073, 1868389241, key.toInt()))
    // Only this first call depends on the trust setting; the other two always run, all three
    // through the same method id with two string arguments each.
    if (UnattendedModeManagerImpl.shouldTrustAllProjects) {
      invokeResolved(ArgPacker.packArgs(
        decodeString(1868369072, 1868390709, key.toInt()),
        decodeString(1868369087, 1868394834, key.toInt())
      ), 1090582500426626239L, key)
    }
    invokeResolved(ArgPacker.packArgs(
      decodeString(1868369086, 1868389123, key.toInt()),
      decodeString(1868369085, 1868379669, key.toInt())
    ), 1090582500426626239L, key)

    invokeResolved(ArgPacker.packArgs(
      decodeString(1868369084, 1868397172, key.toInt()),
      decodeString(1868369083, 1868384837, key.toInt())
    ), 1090582500426626239L, key)
  }

  // Calls the resolved static method and rethrows the exception it threw itself
  private fun invokeResolved(args: Array<out Any?>, methodId: Long, key: Long): Any? {
    val method = ArgPacker.resolveMethod(methodId, key)
    // The method is called with a null receiver, so it must be static; unwrapping
    // InvocationTargetException lets callers catch the original exception type.
    try {
      return method.invoke(null, *args)
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }

  internal fun stripRemoteDevArguments(args: List<String>): Array<String> {
    val parser = DefaultParser()
    val options = buildCommonRemoteModeCliOptions()
    // With stopAtNonOption true, parsing halts at the first unrecognized token, which is returned
    // in parsed.args with everything after it; recognized options and their values are dropped.
    val parsed = parser.parse(options, args.toTypedArray(), true)
    val remaining = parsed.args
    return remaining
  }

  internal suspend fun start(
    defaultPort: PortSpec,
    args: List<String>,
    overrideOptionSet: Options? = null,
  ) {
    val key = 10759692020421L
    val isMonolith = !application.isHeadlessEnvironment

    // Icons are activated only outside a headless environment.
    if (!isMonolith) {
      IconManager.activate(null)
    }

    setupInitialConfiguration()
    CustomInstallPathHelper.checkPath()

    // The UI choice is persisted on the EDT with any modality, so a modal dialog shown during
    // startup does not hold it back.
    if (needsToStoreNewUiInStart) {
      withContext(Dispatchers.EDT + ModalityState.any().asContextElement(), UnattendedStarterUtilStartClosure2())
    }

    val options = overrideOptionSet ?: buildCommonRemoteModeCliOptions()
    val parser = DefaultParser()
    // Only the default option set is parsed with stopAtNonOption; with an override set, an unknown
    // option makes DefaultParser throw a ParseException.
    val line = parser.parse(options, args.toTypedArray(), overrideOptionSet == null)
    // A non-numeric port throws NumberFormatException from toInt; without the option the caller's
    // default port is used.
    val portOverride = (line.getOptionValue('p')?.let { FixedPort(it.toInt()) } ?: defaultPort)
    // getByName may do a name lookup and throws UnknownHostException when the value cannot be
    // resolved.
    val hostOverride = line.getOptionValue('l')?.let { InetAddress.getByName(it) }

    // The restart list starts with a fixed entry and repeats each given host or port option with
    // its value, so a restart reuses the same overrides; with both given the list has five
    // entries.
    val applicationArgsOverride = mutableListOf(decodeString(798944260, 798942515, key.toInt()))
    line.getOptionValue('l')?.let {
      applicationArgsOverride.addAll(listOf(decodeString(798944261, 798935976, key.toInt()), it))
    }
    line.getOptionValue('p')?.let {
      applicationArgsOverride.addAll(listOf(decodeString(798944262, -798944421, key.toInt()), it))
    }
    Restarter.setMainAppArgs(applicationArgsOverride)

    val span = TelemetryManager.getTracer(RDCT).spanBuilder(decodeString(798944263, -798927851, key.toInt())).startSpan()
    try {
      span.makeCurrent().use {
        UnattendedModeManagerImpl.getInstance()
          .initUnattendedMode(hostOverride, portOverride)
        val link = UnattendedModeManagerImpl.getInstance().remoteDevDirectLink()!!
        println(decodeString(798944258, -798939476, key.toInt()) + link)
        logger.info(decodeString(798944259, -798918796, key.toInt()) + link)
      }
    }
    catch (e: CancellationException) {
      // Cancellation is rethrown without marking the span failed; any other error, including a
      // null direct link at the !!, sets ERROR status first.
      throw e
    }
    catch (t: Throwable) {
      span.setStatus(StatusCode.ERROR)
      throw t
    }
    finally {
      // The span is ended on every path, cancellation included.
      span.end()
    }
  }

  /**
   * Both long options take one argument; start and stripRemoteDevArguments share this set unless
   * start receives an override.
   */
  internal fun buildCommonRemoteModeCliOptions(): Options {
    val key = 59917298548488L
    val options = Options().apply {
      addOption(Option.builder("")
                  .longOpt(decodeString(-1790199360, -1790186704, key.toInt()))
                  .desc(decodeString(-1790199357, 1790196410, key.toInt()))
                  .hasArg()
                  .argName(decodeString(-1790199358, 1790194518, key.toInt()))
                  .build())
      addOption(Option.builder("")
                  .longOpt(decodeString(-1790199355, -1790214074, key.toInt()))
                  .desc(decodeString(-1790199356, 1790188069, key.toInt()))
                  .hasArg()
                  .argName(decodeString(-1790199353, 1790200002, key.toInt()))
                  .build())
    }
    return options
  }

  // Splits the packed blobs into chunks, each prefixed by its length, and unmasks them
  private fun unpackStrings(): Array<String?> {
    val result = arrayOfNulls<String>(32)
    var count = 0
    var blob = ""
    // The first chunk's length and mask are preset; after that each chunk's length is read from
    // the character right after the previous chunk.
    var chunkLength = 25
    var chunkKey = 54
    var position = -1
    var secondBlob = false
    while (true) {
      position++
      if (blob.isEmpty()) return result
      val chars = blob.substring(position, position + chunkLength).toCharArray()
      var j = 0
      do {
        // Each character is XORed with the chunk mask combined with chunkKeys, cycling every 7
        // positions.
        chars[j] = (chars[j].code xor (chunkKey xor chunkKeys[j % 7])).toChar()
        j++
      }
      while (j < chars.size)
      result[count++] = String(chars).intern()
      position += chunkLength
      // When the current blob is used up, state is reset once for the second blob with its own
      // length and mask; running off the end of the second blob ends unpacking.
      if (position < blob.length) {
        chunkLength = blob[position].code
      }
      else if (!secondBlob) {
        blob = ""
        chunkLength = 4
        chunkKey = 2
        position = -1
        secondBlob = true
      }
      else {
        return result
      }
    }
  }

  // Decodes the string at the slot selected by id and seed, caching the result
  private fun decodeString(id: Int, keyBits: Int, seed: Int): String {
    // Only the low 16 bits select the slot, which must fall below 32, the size of both arrays.
    val slot = (id xor seed xor 0x6d1) and 0xffff
    if (decodedStrings[slot] == null) {
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The first character's low byte picks the offset from the 256-entry table.
      val offset = keyOffsets[chars[0].code and 0xff]
      val mixed = keyBits xor seed
      // Bits 0 to 7 of keyBits xor seed start the even-position key and bits 8 to 15 the odd one,
      // each reduced by the offset and wrapped into 0..255: for mixed 0x1234 and offset 0x50, even
      // is 0x34 - 0x50 = -28, giving 228, and odd is 0x12 - 0x50 = -62, giving 194.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate keys; after each character the key is rotated right by
      // 3 within 8 bits and XORed with the decoded character, so each output depends on the
      // earlier ones of that parity: 228 (11100100) rotates to 156 (10011100) before the XOR.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // Interned, so repeated lookups of the same slot return the same instance.
      decodedStrings[slot] = String(chars).intern()
    }
    return decodedStrings[slot]!!
  }
}
