/*
 * Holds the reactive state behind a connection configuration widget: ping readouts, simulated ping
 * delays, transport timeout settings and the wire connection state. The init block builds the
 * properties in a fixed order, loads saved values from componentState, mirrors later edits back
 * into it, and starts the UI delay processor. Direct ping delay edits pass through a one-side
 * duration property into the current client's delay simulator, gated by the service's enabled
 * flag, while UI ping delay edits go to the UI delay processor. Subclasses supply the ping
 * sources, wireStorage and componentState, and init reads them, so they must be usable during
 * base-class construction.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.mapIntoUiProperty
import com.intellij.openapi.rd.util.launchChildOnUi
import com.intellij.openapi.rd.util.launchNonUrgentBackground
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigDurationProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionPropertyFactory
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigDurationStateProperty
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigurationWidgetState
import com.intellij.platform.split.connection.settings.transport.values.TransportSettings
import com.intellij.platform.split.connection.wire.WireStatus
import com.intellij.platform.split.connection.wire.stats.storage.WireStorage
import com.intellij.util.application
import com.jetbrains.rd.platform.util.subscribe
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.adviseNotNull
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
abstract class ConnectionConfigInternalWidgetModel(
  protected val lifetime: Lifetime,
  private val project: Project,
) {
  /**
   * Starts from the service's enabled flag. The advise at the end of init writes each non-null
   * change back to the service, and subscribeOnProxyState sets it from message bus events.
   */
  val enabledProperty: IProperty<Boolean>

  /**
   * Both readouts go through delayPresentation, so 250 shows as " 250" followed by the sub-second
   * suffix.
   */
  val pingsDirectProperty: IPropertyView<String>
  val pingUiProperty: IPropertyView<String>

  /**
   * Holds the direct delay after toTransportDelay has converted it. It starts at zero, and it is
   * the value handed to delay simulators, both on change and on every reconnect.
   */
  private val delayPingDirectOneSideProperty: IProperty<Duration>
  val delayPingDirectProperty: ConnectionConfigDurationProperty
  val delayPingUiProperty: ConnectionConfigDurationProperty
  /**
   * These are kept apart from connectionConfigProperties, which a subclass may override.
   * resetConfiguration still covers them through _allConfigProperties.
   */
  private val _pingDelayProperties: Array<ConnectionConfigProperty<*>>

  val transportSpeedStateProperty: IProperty<String>

  /**
   * The property starts from the current TransportSettings value. Its process action writes back
   * only entries that toKotlinDurationOrNull can parse, and it ignores the rest.
   */
  private val connectionIdleTimeoutProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(lifetime, TransportSettings.connectionIdleTimeout) { entry ->
      entry.toKotlinDurationOrNull()?.let { TransportSettings.connectionIdleTimeout = it }
    }
  }

  private val pingsIntervalProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(lifetime, TransportSettings.pingsInterval) { entry ->
      entry.toKotlinDurationOrNull()?.let { TransportSettings.pingsInterval = it }
    }
  }
  private val transportLifetimeTerminationDelayProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(lifetime, TransportSettings.transportLifetimeTerminationDelay) { entry ->
      entry.toKotlinDurationOrNull()?.let { TransportSettings.transportLifetimeTerminationDelay = it }
    }
  }

  /**
   * This is assigned in init either as a fixed NOT_FOUND property or as a live mapping of the
   * current client's connection state.
   */
  val wireConnectionStateProperty: IPropertyView<String>

  /**
   * init reads this during base-class construction, before any subclass initializers have run.
   */
  abstract val wireStorage: WireStorage

  abstract val componentState: ConnectionConfigurationWidgetState

  /**
   * By default this returns the three transport setting properties. An override changes which
   * properties resetConfiguration touches.
   */
  open val connectionConfigProperties: Array<ConnectionConfigProperty<*>>
    get() = _connectionConfigProperties
  private val _connectionConfigProperties: Array<ConnectionConfigProperty<*>>

  /**
   * This is recomputed on every access, so it always reflects an overriding
   * connectionConfigProperties.
   */
  private val _allConfigProperties: Array<ConnectionConfigProperty<*>>
    get() = _pingDelayProperties + connectionConfigProperties

  private val uiThreadDelayProcessor: ConnectionWidgetDelayableUiProcessor

  /**
   * Only properties that differ from their default are reset, so untouched ones see no reset call.
   */
  open fun resetConfiguration() {
    _allConfigProperties.forEach { property ->
      if (!property.isDefault()) {
        property.reset()
      }
    }
  }

  init {
    // This seed feeds every decodeString call in init, both to pick the table entry and to build
    // its key.
    val seed = 79813385240536L
    enabledProperty = Property(service<ConnectionConfigurationWidgetService>().isEnabled)
    pingsDirectProperty = this.getDirectPings(project).mapIntoUiProperty(lifetime) {
      this.delayPresentation(it)
    }
    pingUiProperty = this.getUiPings(project).mapIntoUiProperty(lifetime) {
      this.delayPresentation(it)
    }
    delayPingDirectOneSideProperty = Property(Duration.ZERO)

    // The direct delay is edited in milliseconds. A parsed entry is converted to a one-side delay
    // by onDirectPingDelayChanged.
    delayPingDirectProperty = ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      decodeString(7995270 - 16112, -7995270 - -6740, seed.toInt()),
      unit = DurationUnit.MILLISECONDS,
      runProcessAction = { entry ->
        entry.toKotlinDurationOrNull()?.let { onDirectPingDelayChanged(it) }
      },
    )
    // The UI delay is also in milliseconds, and a parsed entry goes straight to
    // uiThreadDelayProcessor.
    delayPingUiProperty = ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      decodeString(7995270 - 16113, 7995270 - 10358, seed.toInt()),
      unit = DurationUnit.MILLISECONDS,
      runProcessAction = { entry ->
        entry.toKotlinDurationOrNull()?.let { onUiPingDelayChanged(it) }
      },
    )
    _pingDelayProperties = arrayOf(
      delayPingDirectProperty,
      delayPingUiProperty,
    )

    transportSpeedStateProperty = Property("")

    val storage = this.wireStorage
    // The lookup uses the current session's client id. If nothing is found, an error is logged,
    // the state shows NOT_FOUND, and no connected subscriptions are made.
    val wireStat = storage.findEntry(ClientSessionsUtil.getCurrentSession(application).clientId)
    if (wireStat == null) {
      logger.error(decodeString(7995270 - 16114, 7995270 - 16672, seed.toInt()))
      wireConnectionStateProperty = Property(WireStatus.NOT_FOUND.toString())
    } else {
      // Every storage entry is subscribed, not only the current client's. Each time one connects
      // while the widget is enabled, it gets the current one-side delay, so a reconnect keeps the
      // simulated delay. A null transportClient skips the call.
      storage.entries.forEach { entry ->
        entry.connection.model.connected.advise(lifetime) { connected ->
          if (connected && service<ConnectionConfigurationWidgetService>().isEnabled) {
            entry.connection.model.transportClient?.delaySimulator?.setDelay(delayPingDirectOneSideProperty.value)
          }
        }
      }

      wireConnectionStateProperty = wireStat.connection.model.connectionState.mapIntoUiProperty(lifetime) { connectionState ->
        connectionState.toString()
      }
    }

    _connectionConfigProperties = arrayOf(
      connectionIdleTimeoutProperty,
      pingsIntervalProperty,
      transportLifetimeTerminationDelayProperty,
    )
    // The processor runs in the lifetime's coroutine scope and stops with it.
    uiThreadDelayProcessor = ConnectionWidgetDelayableUiProcessor(lifetime.coroutineScope)
    // Saved values are applied before the change subscriptions exist, so applying them does not
    // itself go through updateStatePropertyOnChange. Later edits do.
    applyValuesFromState()
    subscribeStateOnPropertiesChange()
    uiThreadDelayProcessor.launchUiDelaysProcessor()

    enabledProperty.adviseNotNull(lifetime) { enabled ->
      service<ConnectionConfigurationWidgetService>().isEnabled = enabled
    }

    // The client is looked up again on each change. If it is missing, the change is only logged.
    // If the widget is disabled, the delay stays stored and is applied on the next connect while
    // enabled.
    delayPingDirectOneSideProperty.advise(lifetime) { delay ->
      val infoSeed = 50890710289251L
      val transportClient = this.wireStorage.findClient(ClientSessionsUtil.getCurrentSession(application).clientId)
      if (transportClient == null) {
        logger.info(decodeString(-357165750 - 8474, -357165750 - 9325, infoSeed.toInt()))
        return@advise
      }
      if (service<ConnectionConfigurationWidgetService>().isEnabled) {
        transportClient.delaySimulator.setDelay(delay)
      }
    }
  }

  abstract fun getUiPings(project: Project): IPropertyView<Int>

  abstract fun getDirectPings(project: Project): IPropertyView<Int>

  /**
   * The subscription lives for the given lifetime, not the model's. Each event sets
   * enabledProperty, and the init advise then pushes that value back to the service.
   */
  fun subscribeOnProxyState(lifetime: Lifetime) {
    application.messageBus.subscribe(lifetime, ConnectionConfigurationWidgetInternalListener.TOPIC,
      object : ConnectionConfigurationWidgetInternalListener {
        private val tracePrefix = decodeChars("", 40, intArrayOf(121, 26, 41, 20, 11, 38, 94))

        override fun onStateChanged(state: Boolean) {
          logger.trace { "$tracePrefix$state" }
          enabledProperty.set(state)
        }
      })
  }

  /**
   * Every 500 ms the loop schedules a UI child task running the closure with this model. It does
   * not wait for that task, and it stops when the lifetime's coroutine is cancelled.
   */
  fun startWireStatsUpdater(lifetime: Lifetime) {
    lifetime.launchNonUrgentBackground {
      while (isActive) {
        launchChildOnUi(action = ConnectionConfigInternalWidgetModelStartWireStatsUpdaterClosure1x1(this@ConnectionConfigInternalWidgetModel))
        delay(500)
      }
    }
  }

  /**
   * Each edit is written into the matching componentState entry, so saved state tracks the widget.
   */
  private fun subscribeStateOnPropertiesChange() {
    this.delayPingDirectProperty.updateStatePropertyOnChange(this.lifetime, this.componentState.delayPingDirect)
    this.delayPingUiProperty.updateStatePropertyOnChange(this.lifetime, this.componentState.delayPingUi)
    this.connectionIdleTimeoutProperty.updateStatePropertyOnChange(this.lifetime, this.componentState.connectionIdleTimeout)
    this.pingsIntervalProperty.updateStatePropertyOnChange(this.lifetime, this.componentState.pingsInterval)
    this.transportLifetimeTerminationDelayProperty.updateStatePropertyOnChange(this.lifetime, this.componentState.transportLifetimeTerminationDelay)
  }

  /**
   * This copies the saved value and unit into each of the five duration properties.
   */
  private fun applyValuesFromState() {
    this.delayPingDirectProperty.applyStateProperty(this.componentState.delayPingDirect)
    this.delayPingUiProperty.applyStateProperty(this.componentState.delayPingUi)
    this.connectionIdleTimeoutProperty.applyStateProperty(this.componentState.connectionIdleTimeout)
    this.pingsIntervalProperty.applyStateProperty(this.componentState.pingsInterval)
    this.transportLifetimeTerminationDelayProperty.applyStateProperty(this.componentState.transportLifetimeTerminationDelay)
  }

  private fun onDirectPingDelayChanged(delay: Duration) {
    val newOneSideDelay = delay.toTransportDelay()
    delayPingDirectOneSideProperty.set(newOneSideDelay)
  }

  private fun onUiPingDelayChanged(delay: Duration) {
    uiThreadDelayProcessor.setDelay(delay)
  }

  /**
   * For values of at least 1000 ms, the value is shown in seconds. For example, 1500 becomes 1.5,
   * is formatted, padded to 5 and given the seconds suffix. Smaller values are padded to 4 and
   * given the millisecond suffix.
   */
  private fun delayPresentation(valueMs: Int): String {
    val seed = 52211684873345L
    if (valueMs >= 1000) {
      val secondsValue = valueMs.toDouble() / 1000.toDouble()
      return String.format(decodeString(2062386450 + (-6481).toChar().code, -2062386450 + -(-2556).toChar().code, seed.toInt()), secondsValue)
        .padStart(5)
        .plus(decodeString(2062386450 + (-6475).toChar().code, -2062386450 + -(-30029).toChar().code, seed.toInt()))
    }
    return valueMs.toString().padStart(4) + decodeString(2062386450 + (-6482).toChar().code, -2062386450 + -(-10018).toChar().code, seed.toInt())
  }

  /**
   * The saved Long is written as its decimal string, for example 300 becomes "300".
   */
  protected fun ConnectionConfigDurationProperty.applyStateProperty(
    property: ConnectionConfigDurationStateProperty,
  ) {
    this.value.set(property.value.toString())
    this.unit.set(property.unit)
  }

  protected fun ConnectionConfigDurationProperty.updateStatePropertyOnChange(
    lifetime: Lifetime,
    stateProperty: ConnectionConfigDurationStateProperty,
  ) {
    // An entry that does not parse as a Long is stored as 0, so an entry of "abc" saves the value
    // 0 with the entry's unit.
    this.subscribeOnChange(lifetime) { durationEntry ->
      stateProperty.value = durationEntry.value.toLongOrNull() ?: 0L
      stateProperty.unit = durationEntry.unit
    }
  }

  companion object {
    // Encoded string table, split into length-prefixed chunks.
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(27).also { strings ->
      val count = readEncodedChunks("", 8, 75, strings, 0)
      // The second chunk run fills slots starting at the count returned by the first run.
      readEncodedChunks("", 13, 43, strings, count)
    }
    /**
     * This caches each decoded entry by table index, so it is decoded on first use only.
     */
    private val decodedStrings: Array<String?> = arrayOfNulls(27)
    private val logger = Logger.getInstance(Companion::class.java)
    /**
     * These are the unit choices offered for durations, which leaves out nanoseconds and
     * microseconds.
     */
    val durationUnitValues: List<DurationUnit> = DurationUnit.entries.filter { it != DurationUnit.NANOSECONDS && it != DurationUnit.MICROSECONDS }

    // Key offset chosen by the first character of an encoded string.
    private val keyOffsets = intArrayOf(
      167, 66, 158, 241, 62, 17, 191, 63, 48, 153,
      176, 29, 230, 173, 168, 126, 67, 165, 82, 26,
      166, 235, 25, 144, 52, 16, 101, 157, 72, 232,
      10, 216, 78, 23, 19, 34, 111, 89, 180, 70,
      64, 195, 30, 179, 151, 97, 18, 43, 8, 119,
      182, 77, 236, 164, 91, 92, 68, 27, 49, 201,
      247, 252, 192, 204, 233, 83, 197, 46, 120, 103,
      11, 9, 143, 225, 102, 140, 146, 254, 200, 159,
      40, 5, 226, 24, 6, 188, 93, 2, 61, 163,
      218, 113, 145, 253, 142, 199, 109, 172, 234, 255,
      245, 130, 116, 211, 202, 162, 31, 198, 250, 212,
      132, 152, 73, 237, 42, 133, 222, 20, 86, 98,
      217, 190, 121, 178, 170, 205, 155, 44, 243, 41,
      76, 171, 147, 37, 87, 242, 51, 36, 240, 238,
      33, 177, 54, 59, 137, 125, 56, 251, 84, 100,
      12, 117, 55, 65, 57, 53, 129, 175, 136, 219,
      118, 104, 228, 224, 221, 7, 203, 45, 3, 74,
      220, 206, 186, 210, 38, 0, 94, 21, 184, 88,
      80, 194, 112, 95, 135, 15, 160, 114, 174, 209,
      131, 90, 85, 106, 223, 32, 141, 39, 215, 124,
      122, 14, 196, 231, 149, 138, 99, 127, 193, 47,
      183, 185, 229, 79, 208, 58, 81, 244, 1, 161,
      213, 128, 96, 150, 13, 207, 181, 187, 249, 60,
      148, 35, 139, 28, 189, 246, 154, 115, 227, 22,
      110, 239, 50, 169, 134, 248, 75, 156, 108, 123,
      214, 69, 105, 4, 71, 107,
    )

    /**
     * The first chunk has firstLength chars. After each chunk, the next char's code gives the next
     * chunk's length, and that length char itself is skipped. The function returns the next free
     * slot, and an empty source leaves start unchanged.
     */
    private fun readEncodedChunks(source: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var index = -1
      if (source.isEmpty()) return count
      while (true) {
        index++
        target[count++] = decodeChars(source.substring(index, index + length), key, intArrayOf(90, 32, 92, 22, 86, 93, 15))
        index += length
        if (index >= source.length) return count
        length = source[index].code
      }
    }

    private fun decodeChars(encoded: String, key: Int, masks: IntArray): String {
      val chars = encoded.toCharArray()
      for (i in chars.indices) {
        // Each char is XORed with key XOR masks[i % 7], so the mask cycles every seven chars. For
        // example, with key 8 and mask 1 the char is XORed with 9.
        chars[i] = (chars[i].code xor (key xor masks[i % 7])).toChar()
      }
      return String(chars).intern()
    }

    private fun decodeString(indexPart: Int, keyPart: Int, seed: Int): String {
      // The index is folded to 16 bits, so it must land inside the 27-slot tables or the array
      // access throws.
      val index = (indexPart xor seed xor 0x7f4b) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the first encoded char picks the offset, so it is always within the
        // 256-entry table.
        val offset = keyOffsets[chars[0].code and 0xff]
        val key = keyPart xor seed
        // The low byte of the key, minus the offset, is wrapped into 0..255. For example, 10 - 30
        // = -20 becomes 236.
        var evenKey = (key and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        // The second byte of the key seeds the odd positions in the same way.
        var oddKey = ((key and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each char, the running key is rotated right by 3 within 8 bits and XORed with
            // the char just produced. For example, 1 becomes 32 before that XOR, so each output
            // depends on the earlier chars of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
