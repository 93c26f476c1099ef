/*
 * Starts the IDE as an unattended remote-development host. It runs UnattendedStarterUtil hooks
 * before the base premain and start. Once the application frame exists, it passes the launch
 * arguments through processExternalCommandLine, which parses options, initializes unattended mode
 * on a port and address, logs and prints connection links, and then opens the named project or
 * postpones the welcome frame. A non-zero CliResult makes openProjectIfNeeded schedule application
 * exit, and a zero result fires the onConnectionInitialized hook. Log and dialog texts come from a
 * companion-level string pool that decrypt decodes lazily and caches by index.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.featureStatistics.fusCollectors.LifecycleUsageTriggerCollector
import com.intellij.ide.AppLifecycleListener
import com.intellij.ide.CliResult
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.ControlFlowException
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.openapi.rd.util.lifetime
import com.intellij.openapi.ui.messages.MessagesService
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.diagnostic.telemetry.impl.span
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.RemoteDevProtocolUtil
import com.intellij.remoteDev.util.SshLinkConnectionDetails
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ArgPacker
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.connection.links.ConnectionLinks
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.ports.DefaultPorts
import com.jetbrains.rdserver.ports.FixedPort
import com.jetbrains.rdserver.ports.PortSpec
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl
import com.jetbrains.rdserver.unattendedHost.status.UnattendedHostRecentTrackingHelper
import io.opentelemetry.api.trace.StatusCode
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.nio.file.Paths
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.apache.commons.cli.CommandLine
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.Options
import org.apache.commons.cli.ParseException

/**
 * Subclasses can change behaviour through legacyCommandName, getDefaultPort and
 * onConnectionInitialized, which are the open members besides the overrides.
 */
open class UnattendedHostStarter : IdeStarter() {
  companion object {
    // per-character keys used while unpacking the encoded string pool
    private val POOL_KEYS = intArrayOf(48, 121, 9, 71, 43, 50, 12)

    // initial key of a pooled string, chosen by its first character
    private val STRING_KEYS = intArrayOf(
      48, 17, 77, 93, 237, 148, 37, 199, 127, 30,
      163, 136, 111, 59, 58, 139, 240, 221, 90, 238,
      208, 149, 138, 228, 104, 150, 217, 231, 253, 133,
      132, 251, 153, 57, 176, 102, 71, 202, 169, 101,
      78, 105, 75, 91, 34, 180, 5, 47, 39, 108,
      86, 36, 28, 193, 194, 134, 25, 35, 209, 201,
      222, 85, 192, 213, 98, 32, 107, 120, 197, 157,
      178, 60, 126, 184, 123, 96, 215, 42, 146, 84,
      61, 97, 255, 1, 235, 66, 142, 26, 54, 81,
      56, 204, 7, 137, 135, 100, 172, 9, 73, 182,
      245, 89, 159, 143, 70, 12, 8, 95, 3, 186,
      200, 145, 67, 119, 43, 171, 140, 165, 53, 29,
      110, 211, 154, 170, 128, 41, 38, 83, 247, 121,
      65, 232, 92, 82, 94, 207, 118, 212, 50, 131,
      164, 198, 248, 152, 22, 185, 106, 239, 11, 147,
      195, 155, 175, 189, 227, 114, 23, 33, 125, 160,
      243, 69, 141, 55, 226, 183, 216, 116, 210, 156,
      129, 51, 179, 246, 19, 31, 234, 63, 45, 162,
      68, 187, 130, 206, 20, 220, 218, 214, 229, 16,
      87, 224, 64, 74, 88, 174, 191, 2, 21, 205,
      13, 10, 196, 244, 4, 46, 203, 223, 103, 124,
      14, 80, 144, 40, 113, 161, 225, 6, 190, 44,
      236, 241, 168, 62, 233, 0, 72, 18, 173, 27,
      112, 79, 177, 52, 15, 188, 122, 109, 49, 167,
      76, 24, 252, 158, 117, 166, 254, 115, 219, 250,
      151, 230, 242, 249, 99, 181,
    )

    /**
     * stringPool and decodedStrings must be declared before cliPrefix and canonicalCommandName,
     * because companion properties initialize in order and those two call decrypt during class
     * initialization.
     */
    private val stringPool: Array<String?> = decodeStringPool()
    /**
     * Holds one slot per pool entry, so any index decrypt computes must fall in 0..61 or the array
     * access throws.
     */
    private val decodedStrings = arrayOfNulls<String>(62)

    @JvmField
    val cliPrefix = decrypt(-1991150120, -1991151511, 93748554977751L.toInt())

    @JvmField
    val canonicalCommandName = decrypt(-1991150119, 1991162562, 93748554977751L.toInt())

    /**
     * Protected and JvmStatic so subclasses share the same logger.
     */
    @Suppress("SSBasedInspection")
    @JvmStatic
    protected val logger = Logger.getInstance(UnattendedHostStarter::class.java)

    val cliOptions: Options = buildNoLobbyStarterCliOptions()

    /**
     * Null passes through unchanged, and a relative path is resolved against the process working
     * directory.
     */
    private fun ensureAbsolutePath(value: String?): String? {
      return value?.let { Paths.get(value).toAbsolutePath().toString() }
    }

    private fun decodeStringPool(): Array<String?> {
      val pool = arrayOfNulls<String>(62)
      // The first part's returned count becomes the start of the second part, so the entries of
      // both parts fill the pool contiguously.
      val count = decodePoolPart("", 4, 23, pool, 0)
      decodePoolPart("", 43, 118, pool, count)
      return pool
    }

    // a part is a sequence of length-prefixed segments; the first segment's length is given
    private fun decodePoolPart(blob: String, firstLength: Int, salt: Int, pool: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var position = 0
      // An empty blob adds no entries and returns start unchanged.
      if (blob.isEmpty()) return count
      while (true) {
        val chars = blob.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          // Each character is xored with salt combined with a key that cycles every seven
          // positions; for example, position 8 uses POOL_KEYS[1].
          chars[i] = (chars[i].code xor (salt xor POOL_KEYS[i % 7])).toChar()
        }
        pool[count++] = String(chars).intern()
        position += length
        if (position >= blob.length) {
          return count
        }
        // The character right after a segment is not data: its code gives the next segment's
        // length and it is skipped. The blob must contain every announced length, or substring
        // throws.
        length = blob[position].code
        position++
      }
    }

    // decodes a pooled string once and caches the result
    private fun decrypt(selector: Int, seed: Int, key: Int): String {
      // The low 32 bits of the long key passed by callers are mixed with selector and a constant.
      // Masking to 16 bits alone does not bound the index, so callers must pass triples that map
      // into the pool.
      val index = (selector xor key xor 0x2433) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = stringPool[index]!!.toCharArray()
      // The low byte of the first encoded character picks the offset that is subtracted from both
      // key bytes.
      val offset = STRING_KEYS[chars[0].code and 0xff]
      val mixed = seed xor key
      // For example, a low byte of 16 with offset 48 gives -32, which wraps to 224, keeping the
      // key in 0..255.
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
          // Rotates the 8-bit key right by three and xors in the just-decoded character, so each
          // key depends on the earlier plaintext. Even and odd positions keep separate chains.
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      // Cached so each index is decoded once; later calls return the stored string.
      decodedStrings[index] = decoded
      return decoded
    }
  }

  /**
   * Null by default, so start logs no warning unless a subclass supplies a name.
   */
  protected open val legacyCommandName: String?
    get() = null

  override val isHeadless: Boolean get() {
    return false
  }

  override fun premain(args: List<String>) {
    // The unattended premain step must run before the base premain.
    val modality = UnattendedStarterUtil
    modality.premain()
    super.premain(args)
  }

  override suspend fun start(args: List<String>) {
    legacyCommandName?.let {
      val key = 117512583248500L.toInt()
      // The warning wraps the legacy name between two pooled texts.
      logger.warn(decrypt(-2016944570, -2016947801, key) + legacyCommandName + decrypt(-2016944571, 2016942886, key))
    }
    // Unattended setup receives the default port and the shared option set before the base start
    // runs.
    UnattendedStarterUtil.start(getDefaultPort(), args, cliOptions)
    super.start(args)
  }

  override suspend fun openProjectIfNeeded(
    args: List<String>,
    app: Application,
    coroutineScope: CoroutineScope,
    publisher: AppLifecycleListener,
  ) {
    // Frame-creation listeners run inside a telemetry span.
    span(decrypt(258882709, 258885219, 23055643318434L.toInt())) {
      publisher.appFrameCreated(args)
    }

    // Launched in the coroutine scope so the usage event does not hold up command-line processing.
    coroutineScope.launch { LifecycleUsageTriggerCollector.onIdeStart() }

    // With no current directory, relative project paths end up resolved by ensureAbsolutePath
    // against the process working directory.
    val result = processExternalCommandLine(args, currentDirectory = null)
    // This is read even when processing failed, and the double-bang throws if no link is
    // available.
    val link = UnattendedModeManagerImpl.getInstance().remoteDevDirectLink()!!
    if (result.exitCode() == 0) {
      onConnectionInitialized(application.lifetime, link)
    }

    result.message()?.let {
      logger.info(it)
      println(it)
    }

    // Exit is queued with invokeLater, so it runs after the message above has been printed and
    // logged.
    if (result.exitCode() != 0) {
      application.invokeLater {
        application.exit(true, true, false)
      }
    }
  }

  override fun canProcessExternalCommandLine(): Boolean {
    return true
  }

  open fun getDefaultPort(): PortSpec {
    return DefaultPorts.DEFAULT
  }

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    val seed = 41708003587169L
    val key = seed.toInt()
    // A parse failure returns a help-and-error result instead of throwing.
    val cli = try {
      DefaultParser().parse(cliOptions, args.toTypedArray())
    }
    catch (e: ParseException) {
      return printHelpAndExitWithError(decrypt(-423833516, -423823858, key), cliOptions)
    }
    // If this option is present, help is printed and an error result is returned before any
    // initialization.
    if (cli.hasOption(decrypt(-423833515, -423835629, key))) {
      return printHelpAndExitWithError(decrypt(-423833510, -423849884, key), cliOptions)
    }
    logger.info(decrypt(-423833509, -423830805, key))
    val mode = UnattendedModeManagerImpl.getInstance()

    // A non-numeric port throws NumberFormatException. Without the option, the default port is
    // used.
    val port: PortSpec = cli.getOptionValue('p')?.let { FixedPort(it.toInt()) } ?: getDefaultPort()
    // The address stays null when the option is absent, and the name is resolved through DNS
    // otherwise.
    val address = cli.getOptionValue('l')?.let { InetAddress.getByName(it) }
    val errors = mutableListOf<String>()

    val sshLinkHost = getSshLinkHost(cli).also { it.error?.let { errors.add(it) } }
    val sshLinkUser = getSshLinkUser(cli).also { it.error?.let { errors.add(it) } }
    // Only an absent option yields null here, because a malformed value throws in toInt. In that
    // case port 22 is used and a message is added to errors.
    val sshLinkPort = if (cli.getOptionValue(decrypt(-423833512, -423841248, key))?.toInt() == null) {
      val e = decrypt(-423833511, -423846566, key)
      logger.trace(e)
      errors.add(e)
      22
    }
    else {
      cli.getOptionValue(decrypt(-423833506, 423847375, key))?.toInt()!!
    }
    // With at most one positional argument there is no project path, so the run is treated as
    // plain.
    val plain = cli.hasOption(decrypt(-423833505, -423848198, key)) || cli.args.size <= 1
    // This throws before the telemetry span starts, so no span records it.
    if (cli.args.size > 3) {
      throw IllegalStateException(decrypt(-423833508, 423839722, key))
    }

    // The second and third positional arguments are the project path and the link hint, and either
    // may be null.
    val projectName = ensureAbsolutePath(cli.args.getOrNull(1))
    val projectLinkHint = ensureAbsolutePath(cli.args.getOrNull(2))

    // The span covers unattended-mode initialization and link reporting.
    val span = TelemetryManager.getTracer(RDCT).spanBuilder(decrypt(-423833533, -423829058, key)).startSpan()
    try {
      span.makeCurrent().use {
        val cliArgs = try {
          mode.initUnattendedMode(address, port)
        }
        catch (t: Throwable) {
          // An initialization failure returns exit code 3. The finally block below still ends the
          // span.
          return reportStartupException(t)
        }

        val pid = ProcessHandle.current().pid()
        println(decrypt(-423833530, -423853311, key) + pid)
        logger.info(decrypt(-423833529, -423848455, key) + pid)
        val spjAddress = cliArgs.address.second
        logger.info(decrypt(-423833532, -423842640, key) + spjAddress)
        // A fixed mask is logged here instead of a value.
        logger.info(decrypt(-423833531, 423832332, key) + "***")
        val link = mode.remoteDevDirectLink()!!
        logger.info(decrypt(-423833526, 423846667, key) + link)
        val homePath = PathManager.getHomePath()

        logger.info(decrypt(-423833528, -423850798, key) + homePath)
        // Without a project, only the direct link and any collected errors are printed.
        if (projectName == null) {
          logger.info(decrypt(-423833524, -423842328, key))
          prettyPrintLinks(link, null, null, errors = errors)
        }
        else {
          logger.info(decrypt(-423833527, 423831131, key) + projectName)
          val info = SshLinkConnectionDetails(
            hostJreHome = homePath,
            projectPath = projectName,
            sshHost = sshLinkHost.value,
            sshPort = sshLinkPort,
            sshUser = sshLinkUser.value
          )
          // The HTTP and Gateway URLs are built from the same connection details and stored in
          // ConnectionLinks before printing.
          val swHttpLink = RemoteDevProtocolUtil.createHttpUrl(info.toParams())
          logger.info(decrypt(-423833522, -423840335, key) + swHttpLink)
          val swGatewayLink = RemoteDevProtocolUtil.createGatewayUrl(info.toParams())
          logger.info(decrypt(-423833521, 423843322, key) + swGatewayLink)
          ConnectionLinks.getInstance().update(swHttpLink, swGatewayLink)

          prettyPrintLinks(link, swHttpLink, swGatewayLink, errors = errors)
        }
      }
    }
    catch (e: CancellationException) {
      throw e
    }
    catch (e: Throwable) {
      span.setStatus(StatusCode.ERROR)
      throw e
    }
    finally {
      // The span is ended on every path, including early returns.
      span.end()
    }

    try {
      val methodArgs = ArgPacker.packArgs(decrypt(-423833523, -423823405, key))
      // Resolves a method by numeric identifiers and invokes it statically with a null receiver.
      val method = ArgPacker.resolveMethod(-683415569286417748L, seed)
      val flagValue = try {
        method.invoke(null, *methodArgs) as String?
      }
      catch (e: InvocationTargetException) {
        // Unwrapping lets reportStartupException report the real cause instead of the reflection
        // wrapper.
        throw e.targetException
      }
      // Comparing with true treats a null or unrecognised flag as false.
      val isDialogRequired = UnattendedModeManagerImpl.toBooleanWithNumerics(flagValue) == true
      if (isDialogRequired) {
        // invokeAndWait blocks until the modal message is dismissed, so the project opens only
        // after that.
        application.invokeAndWait {
          val dialogKey = 24989425363749L.toInt()
          MessagesService.getInstance().showMessageDialog(
            project = null,
            message = decrypt(1305628463, -1305629110, dialogKey),
            title = decrypt(1305628460, 1305623783, dialogKey),
            options = arrayOf(decrypt(1305628462, -1305624614, dialogKey)),
            icon = null,
            doNotAskOption = null,
          )
        }
      }
      // Plain runs and runs without a project only postpone the welcome frame on the UI thread.
      if (plain || projectName == null) {
        application.invokeLater {
          LuxHostService.getInstance().postponeWelcomeFrameShowing()
        }
      }
      else {
        UnattendedHostRecentTrackingHelper.startCommonStatusRenewal()
        // The link hint is stored on the opened project's user data even when it is null.
        mode.openProject(projectName).also {
          it.putUserData(UnattendedModeManagerImpl.UNATTENDED_HOST_PROJECT_LINK_KEY, projectLinkHint)
          logger.info(decrypt(-423833486, -423822344, key) + projectName + decrypt(-423833485, -423838632, key) + it.basePath)
        }
      }
    }
    catch (t: Throwable) {
      // Any failure in this stage is turned into exit code 3 instead of propagating.
      return reportStartupException(t)
    }

    return CliResult.OK
  }

  /**
   * Empty hook, called from openProjectIfNeeded only after a zero exit code.
   */
  protected open fun onConnectionInitialized(lifetime: Lifetime, tcpLink: String) {

  }

  /**
   * An explicit option wins and carries no error. Otherwise the detected host is used, and its
   * message is returned as error, which the caller adds to errors. If detection fails, a fixed
   * fallback is returned with a null error, and the failure is only logged.
   */
  private fun getSshLinkHost(cliResult: CommandLine): OptionWithError {
    val key = 59888240089502L.toInt()
    cliResult.getOptionValue(decrypt(-783876728, -783901584, key))?.let { return OptionWithError(it) }
    var error: String? = null
    val value = runCatching {
      getSshHostAddress().also {
        val e = decrypt(-783876725, -783881930, key) + it + decrypt(-783876726, -783896796, key)
        error = e
        logger.trace(e)
      }
    }.onFailure {
      // IllegalStateException is logged as a warning with its message; any other failure is logged
      // as an error with its stack trace.
      if (it is IllegalStateException) {
        logger.warn(decrypt(-783876731, 783883212, key) + it.message)
      }
      else {
        logger.error(decrypt(-783876732, -783890410, key), it)
      }
    }.getOrNull()
    return OptionWithError(value ?: decrypt(-783876729, -783890672, key), error)
  }

  /**
   * Follows the same precedence and error rules as getSshLinkHost, applied to the user name.
   */
  private fun getSshLinkUser(cliResult: CommandLine): OptionWithError {
    val key = 95410285141989L.toInt()
    cliResult.getOptionValue(decrypt(1881635837, 1881618178, key))?.let { return OptionWithError(it) }
    var error: String? = null
    val value = runCatching {
      getUserName().also {
        val e = decrypt(1881635834, -1881635239, key) + it + decrypt(1881635835, -1881622434, key)
        error = e
        logger.trace(e)
      }
    }.onFailure {
      if (it is IllegalStateException) {
        logger.warn(decrypt(1881635832, 1881611109, key) + it.message)
      }
      else {
        logger.error(decrypt(1881635833, 1881616693, key), it)
      }
    }.getOrNull()
    return OptionWithError(value ?: decrypt(1881635814, -1881604540, key), error)
  }

  private fun logStartupException(t: Throwable) {
    val key = 88929727113133L.toInt()
    // ProcessCanceledException is checked first, so it gets its own message. Cancellation and
    // control-flow exceptions are logged without a stack trace.
    if (t is ProcessCanceledException) {
      logger.error(decrypt(-1865727057, -1865739463, key))
    }
    else if (t is ControlFlowException) {
      logger.error(decrypt(-1865727060, -1865721683, key))
    }
    else {
      logger.error(decrypt(-1865727059, 1865714889, key), t)
    }
  }

  /**
   * The hint combines the exception message and full stack trace, framed on stderr by two fixed
   * lines.
   */
  private fun reportStartupException(e: Throwable): CliResult {
    val key = 111208835061209L.toInt()
    val hint = decrypt(-753126946, 753121757, key) + e.message + decrypt(-753126945, -753107631, key) + e.stackTraceToString()
    System.err.println(decrypt(-753126948, 753122465, key))
    System.err.println(hint)
    System.err.println(decrypt(-753126947, -753132945, key))
    logStartupException(e)
    // Exit code 3 makes openProjectIfNeeded print the hint and schedule application exit.
    return CliResult(3, hint)
  }
}
