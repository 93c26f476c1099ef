/*
 * Builds and maintains one row of a backend port-forwarding table, using reactive properties for
 * the port numbers, name, description, status icon, tooltip and validation error. A socket state
 * arrives through updateStateDependentData and becomes a PortForwardingStatus. The listeners set
 * up in createLocalPortWithUrl then reset the row and swap the counterpart cell between an
 * editable text box, a link and an error label. Replacing forwardedPortProperty or raising
 * isReadOnlyProperty switches the row into exposed-URL or read-only mode. Subclasses choose which
 * property is the target side and which is the counterpart side, while the companion resolves
 * encoded message keys and link prefixes lazily.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.intellij.icons.AllIcons
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.ui.SimpleTextAttributes.GRAY_ATTRIBUTES
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.portForwardingModel
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration.UrlExposure
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.ui.bedsl.link
import com.jetbrains.rd.ui.bedsl.dsl.horizontalGrid
import com.jetbrains.rd.ui.bedsl.dsl.icon
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.richText
import com.jetbrains.rd.ui.bedsl.dsl.setElement
import com.jetbrains.rd.ui.bedsl.dsl.textBox
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withValidationRule
import com.jetbrains.rd.ui.bedsl.dsl.util.BeMarginsBuilder.Companion.margin
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.IOptPropertyView
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.rd.util.reactive.whenTrue
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter
import com.jetbrains.rdserver.toRichText
import com.jetbrains.rdserver.unattendedHost.controllerSession
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.PortForwardingBackendControlCenterColumns
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.PortForwardingBackendControlCenterColumns.*
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.PortForwardingStatus
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.PortForwardingStatusProperty
import javax.swing.Icon
import org.jetbrains.annotations.Nls

/**
 * Every subscription the row makes internally is bound to lifetime, and asLineInTable
 * subscriptions are bound to the lifetime passed to it. forwardedPort may be null, so a row can
 * exist and be edited before any port is created.
 */
abstract class ForwardedPortUiData(val lifetime: Lifetime, forwardedPort: ForwardedPort? = null) {
  /**
   * Holds the port this row presents. A change is observed in init and in createLocalPortWithUrl,
   * and both of those handlers rebuild parts of the row.
   */
  val forwardedPortProperty: Property<ForwardedPort?> = Property(forwardedPort)
  val statusProperty: PortForwardingStatusProperty = PortForwardingStatusProperty()
  /**
   * Bound to the remote port text box and validated by getRemotePortTextBoxValidator. It is also
   * read as the remote number when a local URL link is built.
   */
  internal val remotePortValueProperty: Property<String> = Property("")
  /**
   * Bound to the local port text box in the Pending state, and overwritten with the exposed URL
   * when the port's configuration is a UrlExposure.
   */
  @Nls
  internal val localPortValueProperty: Property<String> = Property("")
  val nameProperty: IProperty<String> = Property("")
  val isReadOnlyProperty: IProperty<Boolean> = Property(false)
  val descriptionProperty: IProperty<String> = Property("")
  val tooltipProperty: Property<String> = Property("")

  /**
   * Written by the validation results of both the remote and the local text box, so whichever box
   * validated most recently decides the value.
   */
  private val myHasError: IOptProperty<Boolean> = OptProperty(false)
  val hasError: IOptPropertyView<Boolean>
    get() = myHasError

  init {
    // On subscription there is no previous value, and a switch from null to a port has a null
    // previous value, so neither of these triggers reset. Only replacing a port that was already
    // set does.
    forwardedPortProperty.adviseWithPrev(lifetime) { previous, _ ->
      if (previous.asNullable != null) {
        reset()
      }
    }
  } // resets the row when a previously set port is replaced

  /**
   * Does nothing while no port is set. The order is: target value from targetPortNumber, then name
   * and description, then the subclass hook onReset, which can rely on the shared properties
   * already being filled.
   */
  fun reset() {
    forwardedPortProperty.value?.also { forwardedPort ->
      updateTargetPortValueProperty(forwardedPort) // Target port value
      updateNameProperty(forwardedPort)
      updateDescriptionProperty(forwardedPort)
      onReset(forwardedPort)
    }
  }

  /**
   * Returns one control per requested column, in the iteration order of the set, so the caller's
   * set order is the table's column order. The controls are built before the null check, and a
   * null set yields an empty list.
   */
  fun asLineInTable(lifetime: Lifetime, columns: Set<PortForwardingBackendControlCenterColumns>?): List<BeControl> {
    val iconControl = icon(lifetime, statusProperty.icon)
    this.tooltipProperty.flowInto(lifetime, iconControl.tooltip)

    val nameControl = textBox(nameProperty, lifetime)

    // The prefix is lowercased and then only its first character is title-cased, so a prefix such
    // as "REMOTE PORT" is shown as "Remote port".
    val targetPortControl = richText(getTargetPortPrefix().lowercase()
                                       .replaceFirstChar { char -> char.titlecaseChar() }.toRichText(GRAY_ATTRIBUTES)).withMargin(
      margin(20, 0, 20, 0))

    // The counterpart prefix is only lowercased. It follows the target value in the row, so it
    // does not start a phrase.
    val counterControl = richText(getCounterpartPortPrefix().lowercase().toRichText(GRAY_ATTRIBUTES)).withMargin(margin(20, 0, 20, 0))

    val arrowControl = richText("".toRichText(GRAY_ATTRIBUTES))
    val remotePortTextBox = createRemotePortTextBox(lifetime, remotePortValueProperty)
    // This grid is the cell whose content the status and port listeners replace later, so it must
    // be created before the subclass places it in a column.
    val localPortWithUrl = createLocalPortWithUrl(lifetime, remotePortTextBox, nameControl)
    // The subclass decides whether the target column shows the URL grid or the remote text box.
    // The counterpart column gets the other choice from getCounterpartPortControl.
    val forwardedPortExposedUrlControl = getTargetPortControl(localPortWithUrl, remotePortTextBox)
    val localPortUrlControl = getCounterpartPortControl(localPortWithUrl, remotePortTextBox)

    if (columns == null) {
      return emptyList()
    }

    val columnsControls: List<BeControl> = columns.map { column ->
      when (column) {
        STATUS -> iconControl
        TARGET_PORT_PREFIX_TEXT -> targetPortControl
        TARGET_PORT_VALUE -> forwardedPortExposedUrlControl
        ARROW_TEXT -> arrowControl
        COUNTERPART_PORT_PREFIX_TEXT -> counterControl
        COUNTERPART_PORT_VALUE -> localPortUrlControl
        NAME -> nameControl
      }
    }

    return columnsControls
  }

  /**
   * Maps a socket state to a row status. For Assigned with port 5000, the counterpart property
   * becomes "5000" before the status is set, so the status listener already sees the new number
   * when it rebuilds the row.
   */
  fun updateStateDependentData(newState: ServerSocketPortState) {
    val newStatus: PortForwardingStatus = when (newState) {
      is ServerSocketPortState.NotAssigned -> PortForwardingStatus.Pending
      is ServerSocketPortState.Assigned -> {
        this.getCounterpartPortValueProperty().set(newState.port.toString())
        PortForwardingStatus.Success
      }
      is ServerSocketPortState.FailedToAssign -> PortForwardingStatus.Error(newState.reason)
    }
    // Setting the status fires the listener in createLocalPortWithUrl, which calls reset and then
    // updatePortStatus.
    statusProperty.status.set(newStatus)
  }

  private fun updateTargetPortValueProperty(forwardedPort: ForwardedPort) {
    // Uses whichever property the subclass names as the target, so the same code fills either the
    // local or the remote side.
    this.getTargetPortValueProperty().set(forwardedPort.targetPortNumber.toString())
  }

  private fun updateNameProperty(forwardedPort: ForwardedPort) {
    // A missing presentation name shows as an empty text box. The subscription below writes user
    // edits back into the port's presentation.
    val name = forwardedPort.presentation.name ?: ""
    nameProperty.set(name)
    nameProperty.advise(lifetime) { newName ->
      forwardedPort.presentation.name = newName
    }
  }

  private fun updateDescriptionProperty(forwardedPort: ForwardedPort) {
    val description = forwardedPort.presentation.description ?: ""
    // Same two-way link as the name: a missing description shows as empty, and later edits are
    // stored on the port's presentation.
    descriptionProperty.set(description)
    descriptionProperty.advise(lifetime) { newDescription ->
      forwardedPort.presentation.description = newDescription
    }
  }

  /**
   * Mirrors one port property into another, but only with valid numbers. For example, "8080" is
   * copied unchanged if 8080 lies in validPortsRange, while "abc" or an out-of-range number clears
   * the target to an empty string.
   */
  protected fun advisePortValueUpdate(lifetime: Lifetime, sourcePortProperty: IProperty<String>,
                                      portToUpdateProperty: IProperty<String>) {
    sourcePortProperty.advise(lifetime) { sourceValue ->
      val sourceNumber = sourceValue.toIntOrNull()
      val validClientValue = if (sourceNumber != null && isPortNumberValid(sourceNumber)) sourceValue else ""
      portToUpdateProperty.set(validClientValue)
    }
  }

  /**
   * Returns the parsed port only if it is an integer inside validPortsRange, and null otherwise.
   * Each step is traced at debug level.
   */
  protected fun getValidPortNumberOrNull(portString: String): Int? {
    val portNumber = portString.toIntOrNull()
    // The debug lambda runs only when debug logging is enabled, so the message text is decoded
    // only in that case.
    logger.debug { decodeString(-1901232915, 1901258588, -1901246970) + portNumber }
    if (portNumber == null) {
      logger.debug { decodeString(-1901232918, 1901251069, -1901246970) + portString }
      return null
    }
    val isPortNumberValid = isPortNumberValid(portNumber)
    logger.debug {
      decodeString(-1901232917, -1901247374, -1901246970) + portString +
      decodeString(-1901232920, -1901246844, -1901246970) + isPortNumberValid
    }
    // An integer outside validPortsRange is rejected the same way as text that does not parse.
    if (!isPortNumberValid) {
      return null
    }
    logger.debug { decodeString(-1901232919, -1901245544, -1901246970) + portNumber }
    return portNumber
  }

  /**
   * Per-client reversed ports open through the controller's protocol model. Every other port gets
   * a direct link built from the remote port number.
   */
  private fun createLocalUrlLink(lifetime: Lifetime, forwardedPort: ForwardedPort, localPortNumber: String,
                                 remotePortNumber: String): BeLink {
    return when (forwardedPort.configuration.isPerClientReversedForwardedPort()) {
      true -> createReversePortLocalUrlLink(lifetime, localPortNumber)
      else -> createDirectPortLocalUrlLink(lifetime, localPortNumber, remotePortNumber)
    }
  }

  private fun createDirectPortLocalUrlLink(lifetime: Lifetime, localPortNumber: String, remotePortNumber: String): BeLink {
    // The link text is the local port number, while its target is a decoded prefix followed by the
    // remote port number.
    return link(localPortNumber, lifetime, decodeString(-645532761, 645556767, -645543593) + remotePortNumber)
  }

  private fun createReversePortLocalUrlLink(lifetime: Lifetime, localPortNumber: String): BeLink {
    // Clicking fires openUrlInBrowser on the port-forwarding model of the current controller
    // session's protocol. The session is looked up at click time, not when the link is created.
    return link(localPortNumber, lifetime) {
      val protocol = application.controllerSession.protocol
      val portForwardingModel = protocol.portForwardingModel
      portForwardingModel.openUrlInBrowser.fire(decodeString(-1411270841, 1411268325, -1411281476) + localPortNumber)
    }
  }

  /**
   * Each validation result updates the shared error flag, so a failing remote port marks the whole
   * row as having an error.
   */
  private fun createRemotePortTextBox(lifetime: Lifetime, portProperty: IProperty<String>): BeTextBox =
    textBox(portProperty, lifetime).withValidationRule(lifetime, getRemotePortTextBoxValidator())
      .apply {
        validationResult.advise(lifetime) {
          myHasError.set(it.state != ValidationStates.validationPassed)
        }
      }

  /**
   * Wires the cell that shows the counterpart port. Status changes rebuild it from the status. A
   * port whose configuration is exposed shows its URL instead. Once the read-only flag becomes
   * true, the row switches to read-only mode.
   */
  protected fun createLocalPortWithUrl(lifetime: Lifetime, remotePortValueTextBox: BeTextBox,
                                       nameTextBox: BeTextBox): BeGrid {
    val localPortUrlGrid = horizontalGrid {}
    // Each status change first calls reset, to refresh values from the current port, and then
    // rebuilds the cell, so the link or text box reflects the refreshed properties.
    statusProperty.status.advise(lifetime) {
      reset()
      updatePortStatus(it, remotePortValueTextBox, localPortUrlGrid)
    }
    forwardedPortProperty.advise(lifetime) {
      // A null or non-exposed port falls back to the current status. Only an exposed configuration
      // is cast to UrlExposure, so the cast relies on isExposedPort matching that type.
      if (it == null || !it.configuration.isExposedPort()) {
        updatePortStatus(statusProperty.status.value, remotePortValueTextBox, localPortUrlGrid)
      }
      else {
        updateRowAsExposed(it.configuration as UrlExposure, remotePortValueTextBox, localPortUrlGrid)
      }
    }
    // whenTrue reacts only while the flag is true, so read-only mode is applied once and is not
    // reversed here when the flag becomes false.
    isReadOnlyProperty.whenTrue(lifetime) {
      updateRowAsReadonly(remotePortValueTextBox, localPortUrlGrid, nameTextBox)
    }
    return localPortUrlGrid
  }

  /**
   * Non-numeric text yields an error from SplitBackendBundle. A number outside validPortsRange
   * yields an error that includes the number and the range text. Anything else passes.
   */
  protected fun validatePortString(portString: String): ValidationCheckResult {
    val remotePortNumberOrNull = portString.toIntOrNull()
    remotePortNumberOrNull ?: return ValidationCheckResult(
      SplitBackendBundle.message(decodeString(2002837589, 2002823180, 2002836129)),
      states = ValidationStates.validationError)
    if (!isPortNumberValid(remotePortNumberOrNull)) return ValidationCheckResult(
      PlatformSplitBundle.message(decodeString(2002837588, 2002822536, 2002836129),
                                  remotePortNumberOrNull,
                                  PortForwardingConfiguration.validPortsRange.toString()),
      states = ValidationStates.validationError)
    return ValidationCheckResult(states = ValidationStates.validationPassed)
  }

  /**
   * Blank input passes, so the local port may be left empty. Otherwise the text must pass
   * validatePortString and must not already be forwarded as a frontend port.
   */
  open fun getLocalPortTextBoxValidator(): (String) -> ValidationCheckResult {
    return { portString ->
      if (portString.isBlank()) {
        ValidationCheckResult(states = ValidationStates.validationPassed)
      }
      else {
        // A failed range or format check is returned unchanged, so the duplicate check runs only
        // on valid numbers.
        val validateResult = validatePortString(portString)
        if (validateResult.states == ValidationStates.validationPassed) {
          val portNumber = portString.toIntOrNull()
          if (portNumber == null) {
            ValidationCheckResult(SplitBackendBundle.message(decodeString(-1361735525, 1361734124, -1361728934)),
                                  states = ValidationStates.validationError)
          }
          else if (isFrontendPortAlreadyForwarded(portNumber)) {
            ValidationCheckResult(SplitBackendBundle.message(decodeString(-1361735528, -1361731365, -1361728934)),
                                  states = ValidationStates.validationError)
          }
          else {
            ValidationCheckResult(states = ValidationStates.validationPassed)
          }
        }
        else validateResult
      }
    }
  }

  /**
   * Unlike the local validator, this one does not allow blank input, because blank text fails
   * toIntOrNull inside validatePortString. toInt below cannot throw, since validation has already
   * passed.
   */
  open fun getRemotePortTextBoxValidator(): (String) -> ValidationCheckResult {
    return { portString ->
      val validateResult = validatePortString(portString)
      if (validateResult.states == ValidationStates.validationPassed) {
        val portNumber = portString.toInt()
        // A port already forwarded on the backend side is rejected with its own message.
        if (isBackendPortAlreadyForwarded(portNumber)) {
          ValidationCheckResult(SplitBackendBundle.message(decodeString(355467505, -355486181, 355482162)),
                                states = ValidationStates.validationError)
        }
        else {
          ValidationCheckResult(states = ValidationStates.validationPassed)
        }
      }
      else validateResult
    }
  }

  /**
   * Asks the per-client manager of the controller session for all ports and filters them by this
   * backend port number. Any match counts as already forwarded.
   */
  private fun isBackendPortAlreadyForwarded(port: Int): Boolean {
    val existingBackendForwardedPorts = with(ForwardedPortsFilter) {
      PerClientPortForwardingManager.getInstance(application.controllerSession).getPorts().filterBackendForwardedPorts(
      port) }
    return !existingBackendForwardedPorts.isEmpty()
  }

  /**
   * Same query as the backend check, but filtered by the frontend port number.
   */
  private fun isFrontendPortAlreadyForwarded(port: Int): Boolean {
    val existingFrontendForwardedPorts = with(ForwardedPortsFilter) {
      PerClientPortForwardingManager.getInstance(application.controllerSession).getPorts().filterFrontendForwardedPorts(
      port) }
    return !existingFrontendForwardedPorts.isEmpty()
  }

  /**
   * Starts from the error icon and the error tooltip, and each status branch overrides them. With
   * Success but no port, these defaults are what gets shown.
   */
  private fun updatePortStatus(newStatus: PortForwardingStatus, remotePortValueTextBox: BeTextBox, localPortWithUrlGrid: BeGrid) {
    var icon: Icon = AllIcons.General.BalloonError
    var tooltip: String = errorTooltipMessage

    val forwardedPort = forwardedPortProperty.value
    val localPortNumber = localPortValueProperty.value
    val remotePortNumber = remotePortValueProperty.value

    when (newStatus) {
      is PortForwardingStatus.Success -> {
        // Once forwarding succeeds, the remote port can no longer be edited.
        remotePortValueTextBox.enabled.set(false)
        forwardedPort?.also {
          localPortWithUrlGrid.setElement(createLocalUrlLink(lifetime, it, localPortNumber, remotePortNumber))
          // The port's own presentation icon and tooltip win. The generic forwarded icon and
          // message are used only when those are null.
          icon = it.presentation.icon ?: forwardedIcon
          tooltip = it.presentation.tooltip ?: forwardedStateTooltipMessage
        }
        tooltipProperty.set(tooltip)
        statusProperty.icon.set(icon)
      }

      is PortForwardingStatus.Pending -> {
        icon = newStatus.defaultIcon
        tooltip = newStatus.getMessage(forwardedPort)
        // A new local text box is built on each Pending update and replaces the grid content, so
        // it always carries the current validator from getLocalPortTextBoxValidator.
        var localPortTextBox = textBox(localPortValueProperty, lifetime)
        val localPortValidator = getLocalPortTextBoxValidator()
        localPortTextBox = localPortTextBox
          .withValidationRule(lifetime, localPortValidator)
          .apply {
            validationResult.advise(lifetime) {
              myHasError.set(it.state != ValidationStates.validationPassed)
            }
          }
        localPortWithUrlGrid.setElement(localPortTextBox)
        tooltipProperty.set(tooltip)
        statusProperty.icon.set(icon)
      }

      is PortForwardingStatus.Error -> {
        // The cell shows the generic error message as a label. The tooltip is the same text.
        icon = errorIcon
        tooltip = errorTooltipMessage
        localPortWithUrlGrid.setElement(label(errorTooltipMessage))
        tooltipProperty.set(tooltip)
        statusProperty.icon.set(icon)
      }
    }
  }

  /**
   * Shows a link when a port exists, then disables the remote box, the URL cell and the name box,
   * so none of them can be edited.
   */
  private fun updateRowAsReadonly(remotePortValueTextBox: BeTextBox, localPortWithUrlGrid: BeGrid, nameTextBox: BeTextBox) {
    tooltipProperty.set(readOnlyTooltipText)
    val forwardedPort = forwardedPortProperty.value
    if (forwardedPort != null) {
      localPortWithUrlGrid.setElement(
        createLocalUrlLink(lifetime, forwardedPort, localPortValueProperty.value, remotePortValueProperty.value))
    }
    remotePortValueTextBox.enabled.set(false)
    localPortWithUrlGrid.enabled.set(false)
    nameTextBox.enabled.set(false)
  }

  private fun updateRowAsExposed(portConfiguration: UrlExposure, remotePortValueTextBox: BeTextBox, localPortUrlGrid: BeGrid) {
    // The exposed URL replaces the local port value and becomes both the link text and its target.
    // Both port cells are then disabled.
    localPortValueProperty.set(portConfiguration.exposedUrl)
    localPortUrlGrid.setElement(link(localPortValueProperty.value, lifetime, portConfiguration.exposedUrl))
    remotePortValueTextBox.enabled.set(false)
    localPortUrlGrid.enabled.set(false)
  }

  /**
   * Subclass hooks. The target and counterpart accessors decide which of the two port properties
   * reset and updateStateDependentData write into.
   */
  abstract fun getName(): String
  abstract fun getTargetPortPrefix(): String
  /**
   * reset writes the forwarded port's targetPortNumber into the property returned here.
   */
  abstract fun getTargetPortValueProperty(): IProperty<String>
  abstract fun getCounterpartPortPrefix(): String
  /**
   * updateStateDependentData writes the assigned socket port into the property returned here.
   */
  abstract fun getCounterpartPortValueProperty(): IProperty<String>
  abstract fun isReadOnly(): Boolean
  /**
   * Receives the URL grid and the remote text box built in asLineInTable and returns the control
   * for the target value column.
   */
  abstract fun getTargetPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl
  abstract fun getCounterpartPortControl(localPortUrl: BeGrid,
                                         remotePortTextBox: BeTextBox): BeControl

  /**
   * Subclasses turn their text properties into numbers here, for example with
   * getValidPortNumberOrNull, so that invalid input yields null.
   */
  abstract fun getPreferedServerSocketPortNumberOrNull(): Int?
  abstract fun getPortToForwardOrNull(): Int?

  abstract fun onReset(forwardedPort: ForwardedPort)

  companion object {
    // Strings are stored encoded and decoded on first use
    private val packedStrings: Array<String?> = arrayOfNulls(40)
    // Caches decoded strings. Index for index it matches packedStrings, and a null entry means not
    // decoded yet.
    private val unpackedStrings: Array<String?> = arrayOfNulls(40)
    // A separate pair of tables with its own salt and substitution, used only by
    // decodeCompanionString.
    private val companionPackedStrings: Array<String?> = arrayOfNulls(3)
    private val companionUnpackedStrings: Array<String?> = arrayOfNulls(3)

    // The second call starts at the count returned by the first, so both packed sources fill one
    // contiguous table. The companion table is filled independently, starting from index 0.
    init {
      val count = unpackStrings("", 8, 86, ::outerPositionKey, packedStrings, 0)
      unpackStrings("", 12, 74, ::outerPositionKey, packedStrings, count)
      unpackStrings("", 59, 112, ::companionPositionKey, companionPackedStrings, 0)
    }

    private val logger: Logger = Logger.getInstance(Companion::class.java)

    private val errorIcon: Icon = AllIcons.General.BalloonError
    // A getter, so the bundle message is looked up again on each access instead of being stored
    // once.
    private val errorTooltipMessage: String
      get() = SplitBackendBundle.message(decodeCompanionString(2122214121, 2122194302, 2122194854))
    private val forwardedIcon: Icon = AllIcons.General.InspectionsOK
    private val forwardedStateTooltipMessage: String
      get() = SplitBackendBundle.message(decodeCompanionString(-372557765, -372569741, -372552331))
    private val readOnlyTooltipText: String
      get() = SplitBackendBundle.message(decodeCompanionString(1989256795, 1989266678, 1989268246))

    // The only range check used by the validators and the port mirroring. Changing validPortsRange
    // changes what every text box accepts.
    private fun isPortNumberValid(portNumber: Int): Boolean {
      return portNumber in PortForwardingConfiguration.validPortsRange
    }

    // Splits a packed literal into length-prefixed chunks and unmasks each of them
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, positionKey: (Int) -> Int,
                              target: Array<String?>, start: Int): Int {
      // count is the next free slot in target. The caller uses the return value to continue
      // filling from where this call stopped.
      var count = start
      var chunkLength = firstLength
      // Starts at -1 because every pass first advances offset by one. On the first pass that lands
      // on index 0, since the first chunk has no length character and its length is given by
      // firstLength. On later passes it skips the length character.
      var offset = -1
      if (packed.isEmpty()) return count
      while (true) {
        offset++
        val chars = packed.substring(offset, offset + chunkLength).toCharArray()
        var position = 0
        do {
          // Each character is XORed with key XORed with a per-position key that repeats every 7
          // positions. For example, position 9 uses positionKey(2).
          chars[position] = (chars[position].code xor (key xor positionKey(position % 7))).toChar()
          position++
        }
        while (position < chars.size)
        // target must have room for every chunk, otherwise this write goes out of bounds.
        target[count++] = String(chars).intern()
        // After a chunk, offset points at the character holding the next chunk's length. For
        // example, with firstLength 8 the first chunk covers indices 0–7, index 8 holds the next
        // length, and the next chunk starts at index 9.
        offset += chunkLength
        if (offset >= packed.length) {
          return count
        }
        chunkLength = packed[offset].code
      }
    }

    // Looks up an entry in the outer tables. The same three arguments always resolve to the same
    // cached string.
    private fun decodeString(selector: Int, keySeed: Int, mixer: Int): String =
      decodeEntry(packedStrings, unpackedStrings, 0x3ae0, ::outerSubstitution, selector, keySeed, mixer)

    private fun decodeCompanionString(selector: Int, keySeed: Int, mixer: Int): String =
      decodeEntry(companionPackedStrings, companionUnpackedStrings, 0x754f, ::companionSubstitution, selector, keySeed, mixer)

    private fun decodeEntry(packed: Array<String?>, unpacked: Array<String?>, salt: Int, substitution: (Int) -> Int,
                            selector: Int, keySeed: Int, mixer: Int): String {
      // selector, mixer and salt together select the table slot. Only the low 16 bits are used,
      // and the result must fall inside the array, or the lookup throws.
      val index = (selector xor mixer xor salt) and 0xffff
      if (unpacked[index] == null) {
        val chars = packed[index]!!.toCharArray()
        // base comes from the low byte of the still-encoded first character, passed through the
        // substitution table.
        val base = substitution(chars[0].code and 0xff)
        val seed = keySeed xor mixer
        // The low byte of seed minus base, wrapped into the range 0 to 255. For example, a low
        // byte of 16 with a base of 48 gives -32, which becomes 224.
        var evenKey = (seed and 0xff) - base
        if (evenKey < 0) {
          evenKey += 256
        }
        // The same computation on the second byte of seed gives the key for odd positions.
        var oddKey = ((seed and 0xffff) ushr 8) - base
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // The key rotates right by 3 within 8 bits and is then mixed with the decoded
            // character, so each even position depends on the previous even one. For example, a
            // key of 1 rotates to 32 before the XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            // The odd positions form their own chain with oddKey, independent of the even chain.
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // The string is decoded only on first use. Later calls return the interned cached string.
        unpacked[index] = String(chars).intern()
      }
      return unpacked[index]!!
    }

    // Only positions 0 to 6 are passed in, since unpackStrings takes the position modulo 7.
    // Position 6 falls to the else branch.
    private fun outerPositionKey(position: Int): Int = when (position) {
      0 -> 45; 1 -> 12; 2 -> 107; 3 -> 36; 4 -> 52; 5 -> 15; else -> 74
    }

    private fun companionPositionKey(position: Int): Int = when (position) {
      0 -> 24; 1 -> 7; 2 -> 59; 3 -> 82; 4 -> 67; 5 -> 24; else -> 23
    }

    // Maps the byte values 0 to 254, plus 255 through the else branch, to the base used by
    // decodeEntry. Changing any entry changes every outer string whose first character selects it.
    private fun outerSubstitution(index: Int): Int = when (index) {
      0 -> 142; 1 -> 170; 2 -> 75; 3 -> 62; 4 -> 133; 5 -> 97; 6 -> 203; 7 -> 106
      8 -> 146; 9 -> 81; 10 -> 210; 11 -> 14; 12 -> 58; 13 -> 214; 14 -> 18; 15 -> 192
      16 -> 8; 17 -> 185; 18 -> 238; 19 -> 3; 20 -> 112; 21 -> 123; 22 -> 38; 23 -> 235
      24 -> 28; 25 -> 158; 26 -> 184; 27 -> 83; 28 -> 50; 29 -> 137; 30 -> 1; 31 -> 96
      32 -> 84; 33 -> 45; 34 -> 19; 35 -> 90; 36 -> 73; 37 -> 251; 38 -> 113; 39 -> 9
      40 -> 180; 41 -> 17; 42 -> 247; 43 -> 35; 44 -> 165; 45 -> 183; 46 -> 148; 47 -> 128
      48 -> 22; 49 -> 93; 50 -> 152; 51 -> 48; 52 -> 39; 53 -> 239; 54 -> 246; 55 -> 124
      56 -> 217; 57 -> 36; 58 -> 7; 59 -> 252; 60 -> 186; 61 -> 61; 62 -> 230; 63 -> 11
      64 -> 139; 65 -> 108; 66 -> 53; 67 -> 10; 68 -> 130; 69 -> 244; 70 -> 51; 71 -> 70
      72 -> 54; 73 -> 240; 74 -> 159; 75 -> 132; 76 -> 162; 77 -> 25; 78 -> 91; 79 -> 211
      80 -> 59; 81 -> 129; 82 -> 37; 83 -> 125; 84 -> 44; 85 -> 122; 86 -> 49; 87 -> 4
      88 -> 177; 89 -> 78; 90 -> 196; 91 -> 20; 92 -> 88; 93 -> 175; 94 -> 30; 95 -> 85
      96 -> 205; 97 -> 167; 98 -> 127; 99 -> 56; 100 -> 204; 101 -> 164; 102 -> 134; 103 -> 212
      104 -> 193; 105 -> 86; 106 -> 42; 107 -> 248; 108 -> 201; 109 -> 5; 110 -> 79; 111 -> 173
      112 -> 149; 113 -> 27; 114 -> 228; 115 -> 172; 116 -> 144; 117 -> 76; 118 -> 103; 119 -> 102
      120 -> 223; 121 -> 232; 122 -> 216; 123 -> 66; 124 -> 234; 125 -> 101; 126 -> 215; 127 -> 181
      128 -> 189; 129 -> 169; 130 -> 242; 131 -> 40; 132 -> 94; 133 -> 114; 134 -> 82; 135 -> 60
      136 -> 121; 137 -> 47; 138 -> 126; 139 -> 64; 140 -> 52; 141 -> 135; 142 -> 206; 143 -> 241
      144 -> 233; 145 -> 220; 146 -> 33; 147 -> 187; 148 -> 213; 149 -> 2; 150 -> 253; 151 -> 250
      152 -> 110; 153 -> 143; 154 -> 190; 155 -> 227; 156 -> 12; 157 -> 225; 158 -> 191; 159 -> 119
      160 -> 72; 161 -> 16; 162 -> 107; 163 -> 116; 164 -> 43; 165 -> 207; 166 -> 24; 167 -> 141
      168 -> 77; 169 -> 178; 170 -> 98; 171 -> 160; 172 -> 23; 173 -> 174; 174 -> 69; 175 -> 65
      176 -> 166; 177 -> 74; 178 -> 115; 179 -> 188; 180 -> 0; 181 -> 29; 182 -> 155; 183 -> 156
      184 -> 221; 185 -> 194; 186 -> 57; 187 -> 13; 188 -> 179; 189 -> 249; 190 -> 67; 191 -> 99
      192 -> 41; 193 -> 71; 194 -> 236; 195 -> 224; 196 -> 136; 197 -> 153; 198 -> 109; 199 -> 245
      200 -> 154; 201 -> 89; 202 -> 21; 203 -> 157; 204 -> 150; 205 -> 95; 206 -> 145; 207 -> 92
      208 -> 63; 209 -> 226; 210 -> 218; 211 -> 80; 212 -> 111; 213 -> 163; 214 -> 171; 215 -> 168
      216 -> 208; 217 -> 55; 218 -> 68; 219 -> 198; 220 -> 197; 221 -> 105; 222 -> 34; 223 -> 200
      224 -> 31; 225 -> 147; 226 -> 15; 227 -> 222; 228 -> 138; 229 -> 199; 230 -> 87; 231 -> 209
      232 -> 182; 233 -> 120; 234 -> 140; 235 -> 243; 236 -> 151; 237 -> 231; 238 -> 254; 239 -> 229
      240 -> 195; 241 -> 255; 242 -> 6; 243 -> 161; 244 -> 26; 245 -> 46; 246 -> 237; 247 -> 118
      248 -> 219; 249 -> 32; 250 -> 202; 251 -> 117; 252 -> 131; 253 -> 176; 254 -> 100; else -> 104
    }

    // The lookup for the companion tables. It is used only through decodeCompanionString, so edits
    // here affect only the three companion strings.
    private fun companionSubstitution(index: Int): Int = when (index) {
      0 -> 129; 1 -> 26; 2 -> 84; 3 -> 146; 4 -> 70; 5 -> 177; 6 -> 166; 7 -> 206
      8 -> 48; 9 -> 181; 10 -> 232; 11 -> 46; 12 -> 98; 13 -> 211; 14 -> 253; 15 -> 204
      16 -> 227; 17 -> 71; 18 -> 161; 19 -> 113; 20 -> 202; 21 -> 102; 22 -> 5; 23 -> 183
      24 -> 100; 25 -> 20; 26 -> 29; 27 -> 89; 28 -> 99; 29 -> 31; 30 -> 22; 31 -> 252
      32 -> 126; 33 -> 51; 34 -> 131; 35 -> 34; 36 -> 80; 37 -> 151; 38 -> 178; 39 -> 119
      40 -> 42; 41 -> 21; 42 -> 7; 43 -> 107; 44 -> 65; 45 -> 231; 46 -> 186; 47 -> 122
      48 -> 121; 49 -> 4; 50 -> 127; 51 -> 37; 52 -> 72; 53 -> 190; 54 -> 239; 55 -> 35
      56 -> 210; 57 -> 144; 58 -> 251; 59 -> 135; 60 -> 187; 61 -> 132; 62 -> 184; 63 -> 57
      64 -> 237; 65 -> 219; 66 -> 78; 67 -> 205; 68 -> 58; 69 -> 128; 70 -> 249; 71 -> 30
      72 -> 243; 73 -> 179; 74 -> 172; 75 -> 147; 76 -> 11; 77 -> 199; 78 -> 79; 79 -> 192
      80 -> 123; 81 -> 160; 82 -> 62; 83 -> 194; 84 -> 248; 85 -> 215; 86 -> 116; 87 -> 93
      88 -> 158; 89 -> 235; 90 -> 213; 91 -> 27; 92 -> 153; 93 -> 54; 94 -> 149; 95 -> 103
      96 -> 36; 97 -> 234; 98 -> 201; 99 -> 110; 100 -> 159; 101 -> 32; 102 -> 209; 103 -> 188
      104 -> 225; 105 -> 195; 106 -> 157; 107 -> 217; 108 -> 198; 109 -> 152; 110 -> 233; 111 -> 224
      112 -> 75; 113 -> 109; 114 -> 154; 115 -> 8; 116 -> 207; 117 -> 176; 118 -> 104; 119 -> 19
      120 -> 174; 121 -> 246; 122 -> 3; 123 -> 171; 124 -> 24; 125 -> 25; 126 -> 66; 127 -> 228
      128 -> 86; 129 -> 229; 130 -> 150; 131 -> 47; 132 -> 169; 133 -> 143; 134 -> 106; 135 -> 115
      136 -> 220; 137 -> 226; 138 -> 68; 139 -> 168; 140 -> 23; 141 -> 41; 142 -> 108; 143 -> 92
      144 -> 230; 145 -> 133; 146 -> 117; 147 -> 96; 148 -> 189; 149 -> 105; 150 -> 138; 151 -> 208
      152 -> 114; 153 -> 180; 154 -> 2; 155 -> 136; 156 -> 156; 157 -> 163; 158 -> 185; 159 -> 81
      160 -> 1; 161 -> 140; 162 -> 247; 163 -> 193; 164 -> 242; 165 -> 74; 166 -> 61; 167 -> 45
      168 -> 170; 169 -> 200; 170 -> 141; 171 -> 165; 172 -> 40; 173 -> 148; 174 -> 91; 175 -> 87
      176 -> 173; 177 -> 254; 178 -> 137; 179 -> 124; 180 -> 244; 181 -> 83; 182 -> 255; 183 -> 139
      184 -> 17; 185 -> 76; 186 -> 218; 187 -> 69; 188 -> 85; 189 -> 50; 190 -> 203; 191 -> 16
      192 -> 6; 193 -> 155; 194 -> 9; 195 -> 90; 196 -> 162; 197 -> 95; 198 -> 82; 199 -> 55
      200 -> 15; 201 -> 12; 202 -> 88; 203 -> 241; 204 -> 63; 205 -> 112; 206 -> 214; 207 -> 28
      208 -> 236; 209 -> 39; 210 -> 44; 211 -> 33; 212 -> 196; 213 -> 52; 214 -> 60; 215 -> 53
      216 -> 216; 217 -> 94; 218 -> 167; 219 -> 125; 220 -> 111; 221 -> 250; 222 -> 49; 223 -> 223
      224 -> 212; 225 -> 43; 226 -> 164; 227 -> 240; 228 -> 67; 229 -> 175; 230 -> 145; 231 -> 13
      232 -> 38; 233 -> 130; 234 -> 197; 235 -> 120; 236 -> 142; 237 -> 222; 238 -> 182; 239 -> 73
      240 -> 191; 241 -> 18; 242 -> 221; 243 -> 101; 244 -> 118; 245 -> 10; 246 -> 77; 247 -> 0
      248 -> 245; 249 -> 238; 250 -> 134; 251 -> 56; 252 -> 64; 253 -> 59; 254 -> 14; else -> 97
    }
  }
}
