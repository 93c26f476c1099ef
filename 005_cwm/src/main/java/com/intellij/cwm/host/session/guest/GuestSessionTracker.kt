/*
 * Tracks one guest's project session and reports when the guest connects and disconnects.
 * connect() stores the guest's connection, its info, the join-link session id and a listener taken
 * from guest join-link data, then starts an IO coroutine that notifies the listener and logs
 * lifecycle statistics. reportGuestStatus() later uses those stored fields together with the start
 * time captured at construction. It computes the connection lifetime and a disconnect reason, then
 * launches disconnect reporting, so connect() must run first. A companion-level flag shared by
 * every tracker turns the reporting off whenever it is non-null, and all log text comes from
 * decodeString.
 */
package com.intellij.cwm.host.session.guest

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.host.reporting.ClientMonikers
import com.intellij.cwm.host.reporting.GuestConnectionListener
import com.intellij.cwm.host.session.HostConnectionManager
import com.intellij.cwm.host.session.connection.ConnectionManagerProvider
import com.intellij.cwm.host.session.join.ControlFlags
import com.intellij.cwm.host.session.join.GuestJoinLinkData
import com.intellij.cwm.plugin.following.FollowMeManager
import com.intellij.cwm.plugin.join.BackendJoinLinkManager
import com.intellij.cwm.plugin.join.JoinLinkData
import com.intellij.cwm.plugin.join.withExponentialRetry
import com.intellij.cwm.plugin.permissions.CwmSharedPermissionManager
import com.intellij.cwm.plugin.permissions.toStatisticsData
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.idea.AppMode
import com.intellij.openapi.application.ex.ApplicationManagerEx
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.components.serviceNotFoundError
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.util.launchChildBackground
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.impl.ClientConnection
import com.intellij.platform.split.connection.impl.ConnectionLostState
import com.intellij.platform.split.connection.impl.ConnectionState
import com.intellij.platform.split.connection.impl.client.ClientHandshake
import com.intellij.platform.split.connection.impl.client.HandshakeClientConnection
import com.intellij.platform.split.connection.impl.transport.info.ClientConnectionInfo
import com.jetbrains.codeWithMe.client.ClientDescriptor
import com.jetbrains.codeWithMe.model.ArgPacker
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rdserver.clients.ServerConnectionManager
import com.jetbrains.rdserver.permissions.PermissionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.InvocationTargetException

/**
 * One instance serves a single ClientProjectSession, and scope hosts the reporting coroutines
 * launched by connect() and reportGuestStatus().
 */
public class GuestSessionTracker public constructor(
  private val session: ClientProjectSession,
  private val scope: CoroutineScope,
) : LifetimedService() {
  /**
   * Set by connect(). reportGuestStatus() dereferences it with !!, so calling that method before
   * connect() throws.
   */
  private var clientConnection: ClientConnection? = null

  /**
   * Captured by connect() only while the flag is null. onGuestDisconnected needs it to report, and
   * logGuestConnected dereferences it with !!.
   */
  private var connectionInfo: ClientConnectionInfo? = null

  /**
   * Read from the join-link manager in connect(). If it is still null at report time,
   * reportGuestStatus() logs an error and launches nothing.
   */
  private var sessionId: String? = null

  /**
   * Null when the flag was set at connect time or the join-link data carried no listener. The
   * notify methods then log an error and return.
   */
  private var guestListener: GuestConnectionListener? = null

  // The current time is obtained through a reflectively resolved method.
  private var connectionStartMillis: Long = run {
    // Evaluated once when the tracker is built, by invoking a reflectively resolved no-argument
    // method with a null receiver and casting its result to Long.
    val args = ArgPacker.packEmpty()
    val method = ArgPacker.resolveMethod(-3055759267111681313L, 3522050511900L)
    try {
      method.invoke(null, *args) as Long
    } catch (e: InvocationTargetException) {
      // Rethrows the invoked method's own exception rather than the reflection wrapper, so a
      // failure escapes the constructor unwrapped.
      throw e.targetException
    }
  }

  public fun getConnectionInfo(): ClientConnectionInfo? = connectionInfo

  /**
   * Overwriting this changes what both onGuestDisconnected and logGuestConnected report.
   */
  public fun setConnectionInfo(info: ClientConnectionInfo?) {
    connectionInfo = info
  }

  public fun connect() {
    val key = 78482653734952L
    // Read once here. A non-null value suppresses capturing the connection info and the listener.
    val flag: String? = getStringKeyValue()

    val connectionManager: HostConnectionManager =
      ConnectionManagerProvider.getInstance(this.session.project).getConnectionManager()

    // The cast means only a ServerConnectionManager is accepted; any other HostConnectionManager
    // throws ClassCastException here.
    val client = (connectionManager as ServerConnectionManager).getClientRegistry().getClient(this.session.clientId)

    val joinLinkManager: BackendJoinLinkManager = BackendJoinLinkManager.getInstance(this.session.project)

    this.sessionId = joinLinkManager.getCurrentSessionId()

    this.clientConnection = client.getEndpoint().getConnection()

    // With the flag set, the info stays null, which later makes onGuestDisconnected return early.
    this.connectionInfo = if (flag != null) {
      null
    } else {
      this.clientConnection?.getConnectionInfo()
    }

    val joinLinkData: JoinLinkData? = joinLinkManager.getJoinLinkData()

    // Without the flag, only GuestJoinLinkData is kept and other join-link data becomes null. A
    // null joinLinkData gives null on either branch.
    val guestJoinLinkData: GuestJoinLinkData? = if (flag != null || joinLinkData is GuestJoinLinkData) {
      joinLinkData as GuestJoinLinkData?
    } else {
      null
    }

    val listener: GuestConnectionListener? = guestJoinLinkData?.getListenerProvider()?.getListener()

    this.guestListener = if (flag != null) null else listener

    // A missing listener is reported only outside source runs and integration tests.
    if (flag == null && guestListener == null) {
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
        LOG.error(decodeString(-716297550 + -(-27664).toChar().code, -716297550 - 22895, key.toInt()))
      }
    }

    // The connection is notified before statistics are logged. Each step catches its own
    // Throwable, so logging still runs after a failed notification.
    this.scope.launch(Dispatchers.IO) {
      this@GuestSessionTracker.onConnectionEstablished(connectionManager as ServerConnectionManager)
      this@GuestSessionTracker.logGuestConnected()
    }

    // When ControlFlags.current() is non-zero, the shared flag becomes non-null. Later reporting
    // calls on every tracker then skip their work, because they test only for null.
    if (ControlFlags.current() != 0) {
      setStringKeyValue("")
    }
  }

  /**
   * Captures the disconnect reason, lifetime, guest count and user model synchronously before
   * launching, so the coroutine uses values as of this call.
   */
  public fun reportGuestStatus() {
    val key = 119819912969391L
    val connectionManager: HostConnectionManager =
      ConnectionManagerProvider.getInstance(this.session.project).getConnectionManager()

    val flag: String? = getStringKeyValue()

    val connection: ClientConnection = this.clientConnection!!

    val state: ConnectionState = connection.getState().value as ConnectionState

    // A ConnectionLostState picks one message and any other state picks another.
    val disconnectReason: String = if (state is ConnectionLostState) {
      decodeString(1084604250 + (-15638).toChar().code, -1084735320 - -(-15052).toChar().code, key.toInt())
    } else {
      decodeString(1084604250 + (-15639).toChar().code, 1084604250 + (-11788).toChar().code, key.toInt())
    }

    val args = ArgPacker.packEmpty()
    // A second reflectively resolved method supplies the end timestamp. For example, a start of
    // 1,000 and an end of 61,000 give a lifetime of 60,000 ms.
    val method = ArgPacker.resolveMethod(9017522497632594540L, key)
    val now: Long = try {
      method.invoke(null, *args) as Long
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }

    val connectionLifetime: Long = now - this.connectionStartMillis

    val project: ComponentManager = this.session.project

    val service: GuestCountService? =
      if (flag != null) null else project.getService(GuestCountService::class.java)
    // A missing GuestCountService is raised through serviceNotFoundError rather than returned as
    // null.
    if (service == null) {
      throw serviceNotFoundError(project, GuestCountService::class.java)
    }

    val numberOfGuests: Int = service.getGuestCount()

    val userModel: RdUserModel = FollowMeManager.getInstance(this.session.project)
      .getUser(this.session.clientId)

    val guestSessionId: String? = this.sessionId
    // With the flag set, nothing is launched.
    if (flag != null) return
    if (guestSessionId == null) {
      LOG.error(decodeString(1084604250 + (-15640).toChar().code, 1084735320 - (-3323).toChar().code, key.toInt()))
      return
    }

    // Disconnect notification runs before the statistics call. Both receive the same lifetime.
    this.scope.launchChildBackground {
      this@GuestSessionTracker.onGuestDisconnected(
        connectionManager as ServerConnectionManager,
        connectionLifetime,
        disconnectReason
      )
      this@GuestSessionTracker.logGuestDisconnected(connectionLifetime, numberOfGuests, userModel, guestSessionId)
    }
  }

  /**
   * Looks the client up again in the registry instead of using the stored fields. Any failure,
   * including a missing client, is caught and logged as a warning with the exception message
   * appended.
   */
  private suspend fun onConnectionEstablished(connectionManager: ServerConnectionManager) {
    val key = 44493320235168L
    val flag: String? = getStringKeyValue()

    try {
      val client = connectionManager.getClientRegistry().getClient(this.session.clientId)
      val connection: ClientConnection = client.getEndpoint().getConnection()
      val info: ClientConnectionInfo? = connection.getConnectionInfo()

      // The flag is checked only after the lookups, so with the flag set the lookups still run but
      // nothing is reported.
      if (flag != null) return
      if (info == null) {
        LOG.error(decodeString(-1753978740 + -(-28085).toChar().code, 1753978740 + (-31871).toChar().code, key.toInt()))
        return
      }

      // The as? casts yield a null descriptor for connections without a handshake. Moniker and
      // user subject are then passed on as null.
      val handshake = (connection as? HandshakeClientConnection)?.getHandshake()
      val descriptor: ClientDescriptor? =
        handshake?.let { (it as ClientHandshake).getClientDescriptor() } as? ClientDescriptor

      val moniker: String? = descriptor?.let { ClientMonikers.getMoniker(it) }
      val userSubject: String? = descriptor?.getUserSubject()

      // Maps the connection info to the connected client whose anonymized install id is sent to
      // the listener.
      val connectedClient = connectionManager.getConnectedClient(info)

      this.notifyGuestConnected(info.getTransportType(), connectedClient.getAnonymizedInstallId(), moniker, userSubject)
    } catch (e: Throwable) {
      LOG.warn(
        decodeString(-1753978740 + -(-28086).toChar().code, 1753978740 + (-20265).toChar().code, key.toInt()) + e.message,
        e
      )
    }
  }

  /**
   * Unlike onConnectionEstablished, this reads connectionInfo and clientConnection as stored by
   * connect() instead of querying the registry.
   */
  private suspend fun onGuestDisconnected(
    connectionManager: ServerConnectionManager,
    clientConnectionDurationInMillis: Long,
    disconnectReason: String,
  ) {
    val key = 10848488786067L
    val flag: String? = getStringKeyValue()

    try {
      val info: ClientConnectionInfo? = this.connectionInfo

      if (flag != null) return
      if (info == null) {
        LOG.error(decodeString(598596690 + 6699, -598596690 - -14514, key.toInt()))
        return
      }

      // As on connect, a connection without a handshake produces null moniker and subject.
      val handshake = (this.clientConnection as? HandshakeClientConnection)?.getHandshake()
      val descriptor: ClientDescriptor? =
        handshake?.let { (it as ClientHandshake).getClientDescriptor() } as? ClientDescriptor

      val moniker: String? = descriptor?.let { ClientMonikers.getMoniker(it) }
      val userSubject: String? = descriptor?.getUserSubject()

      val connectedClient = connectionManager.getConnectedClient(info)

      this.notifyGuestDisconnected(
        info.getTransportType(),
        connectedClient.getAnonymizedInstallId(),
        clientConnectionDurationInMillis,
        moniker,
        disconnectReason,
        userSubject
      )
    } catch (e: Throwable) {
      // Any exception, including one from the listener call, ends here as a warning instead of
      // propagating.
      LOG.warn(decodeString(598596690 + 6698, 598596690 - 1943, key.toInt()) + e.message, e)
    }
  }

  /**
   * Counts the project's current GUEST sessions and collects permission data, the current session
   * id and the transport type. A null session id or connection info throws on !!, which is caught
   * and logged below.
   */
  private fun logGuestConnected() {
    val key = 34467080858191L
    try {
      val size: Int = ClientSessionsManager.getProjectSessions(
        this.session.project, ClientKind.GUEST
      ).size
      val clientPermissionModel: PermissionModel =
        CwmSharedPermissionManager.getInstance(this.session.project).getClientPermissionModel(this.session)

      val currentSessionId: String =
        BackendJoinLinkManager.getInstance(this.session.project)
          .getCurrentSessionId()!!

      CodeWithMeLifecycleLogger.onCwmGuestConnected(
        currentSessionId,
        this.session.clientId,
        size,
        clientPermissionModel.toStatisticsData(),
        this.connectionInfo!!.getTransportType(),
        AppMode.isRemoteDevHost()
      )
    } catch (e: Throwable) {
      LOG.warn(decodeString(31718940 - 26993, -31718940 - -109, key.toInt()) + e.message, e)
    }
  }

  private fun logGuestDisconnected(
    clientConnectionDurationInMillis: Long,
    currentGuests: Int,
    user: RdUserModel,
    sessionId: String,
  ) {
    val key = 17639607949610L
    try {
      // Integer division truncates. For example, 150,000 ms gives 150 s and then 2 minutes, while
      // 59,999 ms gives 0.
      val minutes: Int = (clientConnectionDurationInMillis / 1000 / 60).toInt()

      CodeWithMeLifecycleLogger.onCwmGuestDisconnected(
        sessionId,
        ClientId(user.userId.clientIdValue),
        currentGuests,
        minutes
      )
    } catch (e: Throwable) {
      LOG.warn(
        decodeString(-177206640 + -(-7487).toChar().code, 177206640 + (-10504).toChar().code, key.toInt()) + e.message,
        e
      )
    }
  }

  /**
   * Does nothing while the flag is set. Without a listener it logs an error outside source runs
   * and integration tests, then returns.
   */
  private suspend fun notifyGuestConnected(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    connectedClientMoniker: String?,
    connectedUserSubject: String?,
  ) {
    val key = 22567003212458L
    val flag: String? = getStringKeyValue()
    if (flag != null) return

    if (this.guestListener == null) {
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
        LOG.error(decodeString(-1245033930 - 5610, 1245033930 - 7057, key.toInt()))
      }
      return
    }

    // The listener call is handed to withExponentialRetry with 2.0 and 3 rather than made
    // directly.
    withExponentialRetry(2.0, 3) {
      this.guestListener!!.guestConnected(
        transportName(transportType),
        clientAnonymizedInstallId,
        connectedClientMoniker,
        connectedUserSubject
      )
    }
  }

  /**
   * Follows the same flag and listener checks as notifyGuestConnected. The disconnect call
   * additionally passes the duration and the reason.
   */
  private suspend fun notifyGuestDisconnected(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    clientConnectionDurationInMillis: Long,
    disconnectedClientMoniker: String?,
    disconnectReason: String,
    disconnectedUserSubject: String?,
  ) {
    val key = 55376604141734L
    val flag: String? = getStringKeyValue()
    if (flag != null) return

    if (this.guestListener == null) {
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
        LOG.error(decodeString(-1590796590 - -1903, 1590796590 + 23431, key.toInt()))
      }
      return
    }

    withExponentialRetry(2.0, 3) {
      this.guestListener!!.guestDisconnected(
        transportName(transportType),
        clientConnectionDurationInMillis,
        disconnectReason,
        clientAnonymizedInstallId,
        disconnectedClientMoniker,
        disconnectedUserSubject
      )
    }
  }

  /**
   * Holds state shared by all trackers: the reporting flag and the masked message strings with
   * their cache.
   */
  public companion object {
    // While this flag is set, the reporting paths are skipped.
    private var stringKeyValue: String? = null

    /**
     * Filled by init with up to 17 masked strings, which decodeString reads by slot.
     */
    private val decodedStrings: Array<String?>

    /**
     * Stores each decoded string after its first use, with one entry per slot in decodedStrings.
     */
    private val decodedCache: Array<String?>

    /**
     * decodeString indexes this by the low byte of a masked string's first character, and the
     * value found is subtracted from both starting keys.
     */
    private val DECODE_TABLE: IntArray = intArrayOf(
      114,
      25,
      10,
      91,
      11,
      189,
      48,
      110,
      181,
      235,
      194,
      75,
      103,
      210,
      107,
      213,
      20,
      33,
      177,
      147,
      145,
      93,
      242,
      94,
      52,
      131,
      35,
      102,
      168,
      68,
      104,
      109,
      120,
      74,
      239,
      53,
      73,
      173,
      3,
      166,
      82,
      6,
      27,
      236,
      88,
      160,
      60,
      54,
      72,
      244,
      192,
      106,
      39,
      42,
      66,
      229,
      108,
      200,
      55,
      15,
      249,
      44,
      69,
      64,
      112,
      179,
      148,
      95,
      26,
      21,
      237,
      218,
      196,
      99,
      154,
      22,
      92,
      198,
      129,
      45,
      2,
      119,
      163,
      96,
      203,
      164,
      207,
      28,
      233,
      144,
      132,
      217,
      126,
      4,
      153,
      209,
      121,
      204,
      78,
      178,
      155,
      157,
      188,
      190,
      56,
      65,
      187,
      36,
      29,
      228,
      146,
      240,
      16,
      230,
      182,
      8,
      34,
      18,
      9,
      116,
      197,
      225,
      133,
      128,
      238,
      47,
      221,
      49,
      172,
      241,
      98,
      117,
      70,
      40,
      37,
      143,
      171,
      5,
      76,
      162,
      158,
      115,
      63,
      212,
      1,
      31,
      122,
      248,
      150,
      138,
      245,
      151,
      81,
      139,
      205,
      141,
      127,
      58,
      199,
      111,
      224,
      165,
      159,
      19,
      142,
      208,
      130,
      124,
      211,
      152,
      170,
      174,
      30,
      195,
      90,
      227,
      140,
      134,
      226,
      0,
      7,
      79,
      232,
      50,
      247,
      113,
      100,
      123,
      185,
      202,
      216,
      214,
      23,
      201,
      246,
      251,
      41,
      215,
      169,
      180,
      62,
      253,
      137,
      46,
      183,
      135,
      13,
      84,
      59,
      17,
      57,
      89,
      97,
      105,
      77,
      175,
      71,
      118,
      83,
      220,
      250,
      156,
      24,
      38,
      243,
      191,
      219,
      85,
      254,
      184,
      231,
      125,
      136,
      32,
      176,
      14,
      149,
      101,
      67,
      12,
      193,
      51,
      234,
      186,
      222,
      223,
      87,
      255,
      86,
      161,
      80,
      167,
      206,
      252,
      61,
      43,
    )

    // Two blocks of length-prefixed chunks, each chunk XOR-masked with the block's key.
    init {
      // Walks the current block from position -1. For example, the first chunk of 14 chars covers
      // indices 0–13, index 14 holds the next chunk's length, and the next chunk starts at 15.
      val strings: Array<String?> = arrayOfNulls(17)
      var count = 0
      var data = ""
      var length = data.length
      var chunkLength = '\u000e'.code
      var mask = 74
      var secondBlock = false
      var position = -1
      val rowKeys = intArrayOf(99, 51, 60, 44, 121, 49, 92)
      // The loop stops at once when the current block's data is empty.
      while (length > 0) {
        position++
        val chars: CharArray = data.substring(position, position + chunkLength).toCharArray()
        for (j in chars.indices) {
          // The row key cycles every 7 chars, so char 8 of a chunk is XORed with mask xor
          // rowKeys[1].
          chars[j] = (chars[j].code xor (mask xor rowKeys[j % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < length) {
          chunkLength = data[position].code
          continue
        }
        // After the first block ends, the loop switches once to the second block with its own mask
        // and first chunk length. The end of the second block stops the loop.
        if (secondBlock) break
        secondBlock = true
        data = ""
        length = data.length
        chunkLength = 'G'.code
        mask = 93
        position = -1
      }
      decodedStrings = strings
      decodedCache = arrayOfNulls(17)
    }

    private val LOG: Logger = Logger.getInstance(GuestSessionTracker::class.java)

    @JvmStatic
    public fun setStringKeyValue(value: String?) {
      stringKeyValue = value
    }

    @JvmStatic
    public fun getStringKeyValue(): String? {
      return stringKeyValue
    }

    /**
     * The transport's toString() is the name passed to the listener.
     */
    private fun transportName(type: TransportType): String = type.toString()

    // Decodes a masked string on first use and caches the result.
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      // Derives the slot from index, key and a constant, masked to 16 bits. A result outside 0–16
      // throws ArrayIndexOutOfBoundsException.
      val slot: Int = (index xor key xor -280) and 0xFFFF

      if (decodedCache[slot] == null) {
        val charArray: CharArray = decodedStrings[slot]!!.toCharArray()
        val shift: Int = DECODE_TABLE[charArray[0].code and 0xFF]
        // The even key starts from the low byte of seed xor key minus the table shift, wrapped
        // into 0–255. For example, 10 − 30 = −20 becomes 236.
        var evenKey: Int = ((seed xor key) and 0xFF) - shift
        if (evenKey < 0) evenKey += 256
        // Shifting left 16 and then unsigned right 24 isolates bits 8–15 of seed xor key for the
        // odd key.
        var oddKey: Int = ((seed xor key shl 16) ushr 24) - shift
        if (oddKey < 0) oddKey += 256

        for (position in charArray.indices) {
          if (position % 2 == 0) {
            charArray[position] = (charArray[position].code xor evenKey).toChar()
            // After each even character, its key is rotated right by 3 within 8 bits and XORed
            // with the decoded character. Each later even character therefore depends on the
            // earlier ones.
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor charArray[position].code) and 0xFF
          } else {
            charArray[position] = (charArray[position].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor charArray[position].code) and 0xFF
          }
        }

        val intern: String = (String(charArray)).intern()

        // Decoding happens once per slot, and later calls return the cached interned string.
        decodedCache[slot] = intern
      }
      return decodedCache[slot]!!
    }
  }
}
