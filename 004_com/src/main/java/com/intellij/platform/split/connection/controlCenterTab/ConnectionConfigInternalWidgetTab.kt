/*
 * Builds a scrollable control-center tab for inspecting and tuning a connection. It has an enable
 * checkbox with a reset link, a notice shown while disabled, and collapsible sections for ping
 * timings, transport and wire state, and editable connection settings. getControl first creates
 * the model for the given lifetime and stores it in modelValue. Every panel builder then reads it
 * through the model accessor, so building must follow that setup. Subclasses supply the model, the
 * two drop actions and optional extra panels. Every UI string is looked up by decode in a
 * companion string table that the static initializer fills.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.BaseState
import com.intellij.openapi.components.StoredProperty
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.NlsSafe
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigDurationProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigIntProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigProperty
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeFontStyle
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.ide.model.uiautomation.BeScrollbarPolicy
import com.jetbrains.ide.model.uiautomation.BeSizingType
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.ui.bedsl.button
import com.jetbrains.rd.ui.bedsl.link
import com.jetbrains.rd.ui.bedsl.dsl.SpanGridBuilder
import com.jetbrains.rd.ui.bedsl.dsl.VerticalGridBuilder
import com.jetbrains.rd.ui.bedsl.dsl.checkbox
import com.jetbrains.rd.ui.bedsl.dsl.combobox
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.scrollablePanel
import com.jetbrains.rd.ui.bedsl.dsl.textBox
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.ui.bedsl.dsl.verticalGrid
import com.jetbrains.rd.ui.bedsl.dsl.withCustomTextStyle
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withMaxSize
import com.jetbrains.rd.ui.bedsl.dsl.withMinSize
import com.jetbrains.rd.ui.bedsl.dsl.withValidationRule
import com.jetbrains.rd.ui.bedsl.extensions.inCollapsiblePanel
import com.jetbrains.rd.ui.bedsl.extensions.setVisibility
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import org.jetbrains.annotations.ApiStatus
import kotlin.time.DurationUnit

/**
 * Subclasses provide getModel, dropTransport and dropWire; the layout and all bindings are built
 * here from the returned model.
 */
@ApiStatus.Internal
abstract class ConnectionConfigInternalWidgetTab : ConnectionConfigInternalWidgetCustomizationSingleSide {
  /**
   * Set only while the lifetime passed to getControl is alive and reset to null when it ends; read
   * through model, which throws while it is null.
   */
  private var modelValue: ConnectionConfigInternalWidgetModel? = null

  // Stored properties with these names are ignored when checking for non-default settings.
  private val propertiesExpandState: Array<String> = 116830584859396L.toInt().let { key ->
    arrayOf(decode(1115536770 + 20, 1115536770 - 9015, key),
            decode(1115536770 + 21, 1115536770 - 6705, key),
            decode(1115536770 + 18, -1115536770 - 15725, key),
            decode(1115536770 + 19, 1115536770 + 6, key))
  }

  /**
   * Availability comes from the application-level ConnectionConfigurationWidgetService, not from
   * the project passed in.
   */
  override fun isAvailable(project: Project): Boolean {
    val service = ApplicationManager.getApplication().service<ConnectionConfigurationWidgetService>()
    return service.isAvailable()
  }

  /**
   * Called from getControl with the control's lifetime; the returned model is then subscribed to
   * proxy state and starts its wire stats updater under that same lifetime.
   */
  abstract fun getModel(lifetime: Lifetime, project: Project): ConnectionConfigInternalWidgetModel

  /**
   * Invoked by the button in the transport row of the connection state section.
   */
  abstract fun dropTransport(project: Project)

  /**
   * Invoked by the button in the wire row of the connection state section.
   */
  abstract fun dropWire(project: Project)

  /**
   * Precondition: getControl must have set modelValue and its lifetime must not have ended;
   * otherwise error throws IllegalStateException with a message from the string table.
   */
  protected val model: ConnectionConfigInternalWidgetModel
    get() = modelValue ?: error(decode(-197915700 - -24661, -197915700 - -17996, 38392910559931L.toInt()))

  override fun getControl(lifetime: Lifetime, project: Project): BeControl {
    // The first block runs only if the lifetime is still alive and the second clears the field
    // when it ends; this must precede the panel builders below because each of them reads model.
    lifetime.bracketIfAlive({
      modelValue = getModel(lifetime, project).also {
        it.subscribeOnProxyState(lifetime)
        it.startWireStatsUpdater(lifetime)
      }
    }, {
      modelValue = null
    })
    return scrollablePanel(verticalScrollbarPolicy = BeScrollbarPolicy.VERTICAL) {
      val enableTogglePanel = verticalGrid {
        enableTogglePanel(lifetime)
      }

      val disabledTextPanel = verticalGrid {
        disabledTextPanel()
      }

      val connectionPanel = verticalGrid {
        pingPanel(lifetime)
        connectionStatePanel(lifetime, project)
        connectionConfigPanel(lifetime)
        addAdditionalPanels(this, lifetime, project)
      }

      // enabledProperty holds a nullable Boolean, so only true shows the connection panel; false
      // and null both show the disabled notice instead.
      model.enabledProperty.advise(lifetime) { enabled ->
        disabledTextPanel.setVisibility(enabled != true)
        connectionPanel.setVisibility(enabled == true)
      }

      // The three grids are built first and placed here in fixed order: toggle, notice, then the
      // connection sections.
      verticalGrid {
        row { enableTogglePanel }
        row { disabledTextPanel }
        row { connectionPanel }
      }.withMargin(15, 20, 20, 20)
    }
  }

  /**
   * Hook with an empty default, called last inside the connection grid, so any rows added there
   * appear below the settings section and hide with it when disabled.
   */
  open fun addAdditionalPanels(grid: VerticalGridBuilder, lifetime: Lifetime, project: Project) {}

  private fun VerticalGridBuilder.enableTogglePanel(lifetime: Lifetime) {
    row {
      verticalGrid(decode(-1590010170 - 10493, -1590010170 - 11098, 104893281329986L.toInt())) {
        newRowChild(BeSizingType.Fit, BeSizingType.Fit, 1, fill = false) {
          // The checkbox is bound to model.enabledProperty for the control's lifetime, which also
          // drives the panel switching advised in getControl.
          checkbox(PlatformSplitBundle.message(decode(1299427980 + (-15664).toChar().code,
                                                      1299427980 + (-19274).toChar().code,
                                                      34367028831188L.toInt())),
                   model.enabledProperty, lifetime)
        }
        existingRowChild(BeSizingType.Fit, 1, fill = false) {
          // The reset link sits in the same row, to the right of the checkbox.
          createResetButton(lifetime)
        }
      }
    }
  }

  /**
   * True when the service reports enabled and the stored component state differs from its
   * defaults, ignoring properties whose names appear in propertiesExpandState.
   */
  private fun requireReset(): Boolean {
    val service = ApplicationManager.getApplication().service<ConnectionConfigurationWidgetService>()
    return service.isEnabled && !model.componentState.isEqualToDefault { property ->
      propertiesExpandState.none { it == property.name }
    }
  }

  /**
   * Compares only the stored properties that pass filter; the default filter keeps all of them.
   */
  private fun BaseState.isEqualToDefault(filter: (StoredProperty<Any>) -> Boolean = { true }): Boolean {
    val properties = __getProperties().filter(filter)
    // An empty filtered list counts as equal to default, so a state whose every property is
    // filtered out never requires a reset.
    if (properties.isEmpty()) {
      return true
    }
    return properties.all { it.isEqualToDefault() }
  }

  private fun VerticalGridBuilder.disabledTextPanel() {
    row {
      // Shown only while enabledProperty is not true; the left margin is the separate
      // DISABLED_LABEL_MARGIN_LEFT constant rather than SUB_ITEM_MARGIN_LEFT.
      label(PlatformSplitBundle.message(decode(-1565237940 - 26521, -1565237940 + -(-11255).toChar().code,
                                               72230030287676L.toInt())))
        .withMargin(DISABLED_LABEL_MARGIN_LEFT)
    }
  }

  private fun createResetButton(lifetime: Lifetime): BeLink {
    val resetLink = link(PlatformSplitBundle.message(decode(-164361780 - -12797, -164361780 - -22247,
                                                            117153987292490L.toInt())), lifetime) {
      // Clicking the link asks the model to restore its configuration; the visibility listeners
      // below then react to the resulting property changes.
      model.resetConfiguration()
    }
    // On enable changes the link shows only when enabled is exactly true and a reset is required.
    model.enabledProperty.advise(lifetime) { enable ->
      resetLink.setVisibility(enable == true && requireReset())
    }
    // An emptied delay field also shows the link even if the stored state still matches its
    // defaults.
    model.delayPingDirectProperty.subscribeOnChange(lifetime) { durationEntry ->
      resetLink.setVisibility(durationEntry.value.isEmpty() || requireReset())
    }
    model.delayPingUiProperty.subscribeOnChange(lifetime) { durationEntry ->
      resetLink.setVisibility(durationEntry.value.isEmpty() || requireReset())
    }
    // Each configuration property recomputes visibility on change, using requireReset alone.
    model.connectionConfigProperties.forEach { property ->
      property.subscribeOnChange(lifetime) {
        resetLink.setVisibility(requireReset())
      }
    }
    // Sets the starting visibility from the current state before any listener fires.
    resetLink.setVisibility(requireReset())
    return resetLink
  }

  /**
   * One key is shared by the grid id and the section title lookups.
   */
  private fun VerticalGridBuilder.pingPanel(lifetime: Lifetime) {
    row {
      val key = 99861161683191L.toInt()
      verticalGrid(decode(1122876690 + (-16077).toChar().code, 1122876690 + 20316, key)) {
        createPingRow(lifetime, PingKind.DIRECT)
        createPingRow(lifetime, PingKind.UI)
      }.inCollapsiblePanel(PlatformSplitBundle.message(decode(1122876690 + (-16078).toChar().code,
                                                              1122876690 + (-17717).toChar().code, key)),
                           model.componentState.pingPanelExpanded).also { panel ->
        panel.isExpanded.advise(lifetime) { model.componentState.pingPanelExpanded = it }
      }
    }
  }

  /**
   * Picks the live ping value and the editable delay for kind, then lays out one row: description,
   * current ping, a fixed label, delay text box and unit selector.
   */
  private fun SpanGridBuilder.createPingRow(lifetime: Lifetime, kind: PingKind) {
    val pingProperty = when (kind) {
      PingKind.DIRECT -> model.pingsDirectProperty
      PingKind.UI -> model.pingUiProperty
    }
    val delayProperty = when (kind) {
      PingKind.DIRECT -> model.delayPingDirectProperty
      PingKind.UI -> model.delayPingUiProperty
    }
    // Text that does not parse as a Long is cleared before binding, so "250" stays while "abc"
    // becomes "".
    if (delayProperty.value.value.toLongOrNull() == null) {
      delayProperty.value.set("")
    }

    newRowChild(BeSizingType.Fit, BeSizingType.Fit, 1, fill = false) {
      label(kind.description).withSubItemMargin()
    }
    existingRowChild(BeSizingType.Fit, 1, fill = false) {
      // The ping value is monospaced with a minimum width of 50, so the row keeps its width as the
      // number changes.
      label(pingProperty, lifetime).withCustomTextStyle(BeFontStyle.MONOSPACE).withMinSize(50).withMargin(20)
    }
    existingRowChild(BeSizingType.Fit, 1, fill = false) {
      label(PlatformSplitBundle.message(decode(-1444653540 + -(-28292).toChar().code, -1444653540 - 23718,
                                               135864145154576L.toInt())))
        .withMargin(25)
    }
    existingRowChild(BeSizingType.Fit, 1, fill = false) {
      // The text box edits delayProperty.value directly and carries a validation rule built with
      // this tab.
      textBox(delayProperty.value, lifetime)
        .withValidationRule(lifetime, ConnectionConfigInternalWidgetTabCreatePingRowClosure4x1(this@ConnectionConfigInternalWidgetTab))
        .withMargin(5)
    }
    existingRowChild(BeSizingType.Fit, 1, fill = false) {
      // The same unit selector used for duration settings, bound to this delay's unit.
      durationUnitComboBox(lifetime, delayProperty)
    }
  }

  /**
   * Same pattern as pingPanel: shared key, and the expanded state is read from and written back to
   * componentState.
   */
  private fun VerticalGridBuilder.connectionStatePanel(lifetime: Lifetime, project: Project) {
    row {
      val key = 36909962583268L.toInt()
      verticalGrid(decode(986301750 + (-15073).toChar().code, -986301750 + -(-1894).toChar().code, key)) {
        transportPanel(lifetime, project)
        wirePanel(lifetime, project)
      }.inCollapsiblePanel(PlatformSplitBundle.message(decode(986301750 + (-15076).toChar().code,
                                                              986432820 - (-1777).toChar().code, key)),
                           model.componentState.connectionStatePanelExpanded).also { panel ->
        panel.isExpanded.advise(lifetime) { model.componentState.connectionStatePanelExpanded = it }
      }
    }
  }

  private fun SpanGridBuilder.transportPanel(lifetime: Lifetime, project: Project) {
    newRowChild(BeSizingType.Fit, BeSizingType.Fit, 1, fill = false) {
      label(PlatformSplitBundle.message(decode(-791269590 - 24440, 791269590 + 12514, 133501259749637L.toInt())))
        .withSubItemMargin()
    }
    // Fill sizing lets the transport state text take the remaining width of the row.
    existingRowChild(BeSizingType.Fill, 1, fill = false) {
      label(model.transportSpeedStateProperty, lifetime).withCustomTextStyle(BeFontStyle.MONOSPACE)
    }
    existingRowChild(BeSizingType.Fit, 1, fill = false) {
      button(PlatformSplitBundle.message(decode(-1893306150 - 26714, 1893306150 + 12374, 19891886874164L.toInt())),
             lifetime) {
        // The project from getControl is captured here and passed to the subclass action on each
        // click.
        dropTransport(project)
      }.withMargin(20)
    }
  }

  private fun SpanGridBuilder.wirePanel(lifetime: Lifetime, project: Project) {
    newRowChild(BeSizingType.Fit, BeSizingType.Fit, 1, fill = false) {
      label(PlatformSplitBundle.message(decode(-1365487260 - -(-3348).toChar().code,
                                               -1365356190 + -(-11783).toChar().code,
                                               53284729688805L.toInt())))
        .withSubItemMargin()
    }
    existingRowChild(BeSizingType.Fit, 1, fill = false) {
      // Shows the live wire connection state in monospace, updated for the lifetime.
      label(model.wireConnectionStateProperty, lifetime).withCustomTextStyle(BeFontStyle.MONOSPACE)
    }
    existingRowChild(BeSizingType.Fit, 1, fill = false) {
      button(PlatformSplitBundle.message(decode(-763220610 + -(-17638).toChar().code,
                                                763220610 + (-16311).toChar().code,
                                                71954350384350L.toInt())), lifetime) {
        // Calls the subclass action with the captured project.
        dropWire(project)
      }.withMargin(20)
    }
  }

  /**
   * Same collapsible pattern, persisting connectionConfigPanelExpanded in componentState.
   */
  private fun VerticalGridBuilder.connectionConfigPanel(lifetime: Lifetime) {
    row {
      val key = 60597106311541L.toInt()
      verticalGrid(decode(587193600 + (-1330).toChar().code, -587324670 - -(-2913).toChar().code, key)) {
        connectionControlPanel(lifetime)
      }.inCollapsiblePanel(PlatformSplitBundle.message(decode(587193600 + (-1331).toChar().code,
                                                              -587324670 - -(-7573).toChar().code, key)),
                           model.componentState.connectionConfigPanelExpanded).also { panel ->
        panel.isExpanded.advise(lifetime) { model.componentState.connectionConfigPanelExpanded = it }
      }
    }
  }

  /**
   * Resolves to the SpanGridBuilder overload below; the name matches the VerticalGridBuilder
   * extension above, but the receiver type selects a different function.
   */
  private fun SpanGridBuilder.connectionControlPanel(lifetime: Lifetime) {
    connectionConfigPanel(lifetime)
  }

  private fun SpanGridBuilder.connectionConfigPanel(lifetime: Lifetime) {
    // Adds one row per entry of connectionConfigProperties, in list order; the reset link
    // subscribes to the same list.
    for (property in model.connectionConfigProperties) {
      addConnectionConfigProperty(lifetime, property)
    }
  }

  private fun SpanGridBuilder.addConnectionConfigProperty(lifetime: Lifetime, property: ConnectionConfigProperty<*>) {
    newRowChild(BeSizingType.Fit, BeSizingType.Fit, 1, fill = false) {
      label(property.name).withSubItemMargin()
    }
    // Non-numeric text is cleared to "" before the text box binds, matching the rule in
    // createPingRow.
    if (property.value.value.toLongOrNull() == null) {
      property.value.set("")
    }
    existingRowChild(BeSizingType.Fit, 1, fill = false) {
      // The validation rule object is built with this tab, like the one in the ping rows.
      textBox(property.value, lifetime)
        .withValidationRule(lifetime, ConnectionConfigInternalWidgetTabAddConnectionConfigPropertyClosure2x1(this@ConnectionConfigInternalWidgetTab))
        .withMargin(10)
    }

    // special case for duration suffix
    val controlWithSuffix: BeControl = when (property) {
      is ConnectionConfigDurationProperty -> durationUnitComboBox(lifetime, property)
      is ConnectionConfigIntProperty -> label(Property(property.suffix), lifetime)
      else -> error(decode(-1728420090 - 2370, -1728420090 - 9125, 2814931995460L.toInt()))
    }

    // Places the suffix control chosen above, a unit selector or a fixed label, as the last cell
    // of the row.
    existingRowChild(BeSizingType.Fit, 1, fill = false) {
      controlWithSuffix.withMargin(5)
    }
  }

  /**
   * Parses with toIntOrNull: "12" passes; "", "1.5" and "3000000000", which exceeds Int range,
   * take the first failure; "-3" takes the second.
   */
  internal fun intValueTextBoxValidationRule(valueString: String): ValidationCheckResult {
    val key = 115472475390585L.toInt()
    val intValue = valueString.toIntOrNull()
    return when {
      intValue == null -> {
        ValidationCheckResult(decode(2015332320 - 13032, -2015332320 - -9264, key))
      }
      intValue < 0 -> {
        ValidationCheckResult(decode(2015332320 - 13025, 2015332320 - 19611, key))
      }
      else -> ValidationCheckResult(validationState = ValidationStates.validationPassed)
    }
  }

  /**
   * The combobox edits property.unit and offers only the units listed in
   * ConnectionConfigInternalWidgetModel.durationUnitValues, each rendered by shorten, with width
   * capped at 150.
   */
  private fun durationUnitComboBox(lifetime: Lifetime, property: ConnectionConfigDurationProperty): BeControl {
    return combobox(property.unit, lifetime, ConnectionConfigInternalWidgetModel.durationUnitValues) { unit ->
      label(unit.shorten())
    }.withMargin(5).withMaxSize(150)
  }

  /**
   * Indents labels in every section by the same left margin, SUB_ITEM_MARGIN_LEFT.
   */
  protected fun BeControl.withSubItemMargin(): BeControl {
    return withMargin(SUB_ITEM_MARGIN_LEFT)
  }

  /**
   * Milliseconds gets a short label from the string table; every other unit shows its enum name,
   * such as SECONDS.
   */
  @NlsSafe
  private fun DurationUnit.shorten(): String = when (this) {
    DurationUnit.MILLISECONDS -> decode(428598900 - (-28929).toChar().code, -428598900 - -(-29358).toChar().code,
                                        105294989656561L.toInt())
    else -> name
  }

  companion object {
    private const val SUB_ITEM_MARGIN_LEFT: Int = 20

    private const val DISABLED_LABEL_MARGIN_LEFT: Int = 27

    /**
     * Holds the table entries produced by the initializer; decode reads them by index.
     */
    private val encodedStrings: Array<String?>
    /**
     * Cache of results, filled on first use of each index so that repeated lookups reuse the same
     * interned String.
     */
    private val decodedStrings: Array<String?>

    init {
      // The table has room for 44 entries, and count tracks the next free slot.
      val strings = arrayOfNulls<String>(44)
      var count = 0
      var blob = ""
      var blobLength = blob.length
      // Each chunk length is read from the character just before the chunk; this value is only the
      // length of the first chunk.
      var chunkLength = '\u0011'.code
      var offset = -1
      var seed = 59
      var lastBlob = false
      while (true) {
        if (blob.isEmpty()) break
        // Skips the length character before the chunk is read.
        offset++
        val chars = blob.substring(offset, offset + chunkLength).toCharArray()
        var index = 0
        do {
          // The XOR mask cycles with the character's position in its chunk, repeating every seven
          // characters.
          val mask = when (index % 7) {
            0 -> 65
            1 -> 7
            2 -> 28
            3 -> 48
            4 -> 100
            5 -> 97
            else -> 33
          }
          // Each character is XORed with seed xor the position mask, so the same mask gives
          // different output for the two blobs.
          chars[index] = (chars[index].code xor (seed xor mask)).toChar()
          index++
        } while (index < chars.size)
        strings[count++] = String(chars).intern()
        offset += chunkLength
        // If characters remain, the next one gives the following chunk's length and the loop
        // continues in the same blob.
        if (offset < blobLength) {
          chunkLength = blob[offset].code
          continue
        }
        // After the second blob is used up, the table is complete.
        if (lastBlob) {
          break
        }
        // Switches to the second blob with its own first chunk length and seed, and marks it as
        // the last.
        blob = ""
        blobLength = blob.length
        chunkLength = 'I'.code
        offset = -1
        seed = 106
        lastBlob = true
      }
      encodedStrings = strings
      // Starts empty; decode fills entries on demand.
      decodedStrings = arrayOfNulls(44)
    }

    // Lazily decodes an entry of the encoded string table.
    private fun decode(id: Int, mix: Int, key: Int): String {
      // The index uses only the low 16 bits of id xor key xor a fixed constant, so different id
      // and key pairs can select the same entry.
      val index = (id xor key xor 0xffffd692.toInt()) and 0xffff
      // Only the first request for an index does the work; later calls return the cached string.
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the entry's first character selects a shift from this fixed table; any
        // value not listed falls to the else branch.
        val shift = when (chars[0].code and 0xff) {
          0 -> 193; 1 -> 238; 2 -> 221; 3 -> 242; 4 -> 126; 5 -> 226; 6 -> 52; 7 -> 198
          8 -> 114; 9 -> 65; 10 -> 5; 11 -> 127; 12 -> 91; 13 -> 216; 14 -> 84; 15 -> 42
          16 -> 50; 17 -> 103; 18 -> 14; 19 -> 149; 20 -> 88; 21 -> 218; 22 -> 169; 23 -> 144
          24 -> 12; 25 -> 11; 26 -> 46; 27 -> 210; 28 -> 121; 29 -> 213; 30 -> 178; 31 -> 161
          32 -> 171; 33 -> 230; 34 -> 142; 35 -> 16; 36 -> 219; 37 -> 85; 38 -> 115; 39 -> 63
          40 -> 22; 41 -> 147; 42 -> 2; 43 -> 168; 44 -> 201; 45 -> 170; 46 -> 194; 47 -> 203
          48 -> 57; 49 -> 68; 50 -> 60; 51 -> 71; 52 -> 253; 53 -> 191; 54 -> 181; 55 -> 69
          56 -> 246; 57 -> 162; 58 -> 44; 59 -> 229; 60 -> 140; 61 -> 61; 62 -> 34; 63 -> 66
          64 -> 87; 65 -> 175; 66 -> 215; 67 -> 21; 68 -> 185; 69 -> 159; 70 -> 165; 71 -> 47
          72 -> 239; 73 -> 40; 74 -> 151; 75 -> 209; 76 -> 74; 77 -> 26; 78 -> 228; 79 -> 73
          80 -> 180; 81 -> 70; 82 -> 41; 83 -> 37; 84 -> 32; 85 -> 78; 86 -> 13; 87 -> 166
          88 -> 59; 89 -> 39; 90 -> 192; 91 -> 152; 92 -> 56; 93 -> 224; 94 -> 93; 95 -> 186
          96 -> 75; 97 -> 167; 98 -> 172; 99 -> 234; 100 -> 199; 101 -> 90; 102 -> 97; 103 -> 245
          104 -> 158; 105 -> 132; 106 -> 139; 107 -> 134; 108 -> 111; 109 -> 146; 110 -> 92; 111 -> 48
          112 -> 31; 113 -> 195; 114 -> 204; 115 -> 150; 116 -> 95; 117 -> 124; 118 -> 100; 119 -> 18
          120 -> 49; 121 -> 23; 122 -> 208; 123 -> 163; 124 -> 227; 125 -> 36; 126 -> 188; 127 -> 79
          128 -> 217; 129 -> 99; 130 -> 25; 131 -> 243; 132 -> 128; 133 -> 3; 134 -> 1; 135 -> 45
          136 -> 187; 137 -> 104; 138 -> 236; 139 -> 235; 140 -> 107; 141 -> 4; 142 -> 244; 143 -> 184
          144 -> 255; 145 -> 54; 146 -> 89; 147 -> 24; 148 -> 189; 149 -> 200; 150 -> 190; 151 -> 86
          152 -> 8; 153 -> 196; 154 -> 252; 155 -> 35; 156 -> 83; 157 -> 112; 158 -> 223; 159 -> 28
          160 -> 130; 161 -> 38; 162 -> 183; 163 -> 240; 164 -> 17; 165 -> 254; 166 -> 51; 167 -> 249
          168 -> 116; 169 -> 233; 170 -> 212; 171 -> 106; 172 -> 0; 173 -> 43; 174 -> 82; 175 -> 153
          176 -> 250; 177 -> 155; 178 -> 225; 179 -> 211; 180 -> 80; 181 -> 94; 182 -> 10; 183 -> 98
          184 -> 148; 185 -> 247; 186 -> 77; 187 -> 55; 188 -> 118; 189 -> 76; 190 -> 143; 191 -> 156
          192 -> 30; 193 -> 53; 194 -> 176; 195 -> 101; 196 -> 141; 197 -> 122; 198 -> 96; 199 -> 19
          200 -> 64; 201 -> 29; 202 -> 58; 203 -> 173; 204 -> 113; 205 -> 9; 206 -> 129; 207 -> 67
          208 -> 251; 209 -> 231; 210 -> 20; 211 -> 136; 212 -> 232; 213 -> 197; 214 -> 164; 215 -> 137
          216 -> 182; 217 -> 145; 218 -> 179; 219 -> 7; 220 -> 72; 221 -> 138; 222 -> 206; 223 -> 135
          224 -> 108; 225 -> 222; 226 -> 6; 227 -> 174; 228 -> 160; 229 -> 119; 230 -> 177; 231 -> 15
          232 -> 202; 233 -> 133; 234 -> 248; 235 -> 125; 236 -> 109; 237 -> 207; 238 -> 117; 239 -> 214
          240 -> 102; 241 -> 131; 242 -> 205; 243 -> 110; 244 -> 157; 245 -> 27; 246 -> 237; 247 -> 81
          248 -> 241; 249 -> 33; 250 -> 220; 251 -> 123; 252 -> 62; 253 -> 154; 254 -> 120
          else -> 105
        }
        // mix xor key supplies two starting keys: bits 0 to 7 for even positions and bits 8 to 15
        // for odd positions.
        val mixed = mix xor key
        // The subtraction is wrapped into 0 to 255; for example, a low byte of 10 with shift 20
        // gives -10, then 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions are decoded with separate running keys.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each character, the key is rotated right by 3 within 8 bits, so 1 becomes 32,
            // then XORed with the decoded character; each output therefore depends on all earlier
            // characters at the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The interned result is stored, so later calls return the same instance.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
