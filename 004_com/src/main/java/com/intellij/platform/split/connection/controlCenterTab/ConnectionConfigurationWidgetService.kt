/*
 * Gathers the pieces of the control center's connection widget: an on/off service, a listener
 * topic, per-side tab customizations, ping kinds, a UI delay processor, and small closures that
 * validate text or show transport speeds. The delay processor keeps only the latest delay in a
 * state flow and hands each one to its closure once launchUiDelaysProcessor has started
 * collecting.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.project.Project
import com.intellij.util.messages.Topic
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.time.Duration

// whether the connection configuration widget is switched on
class ConnectionConfigurationWidgetService {
  var isEnabled: Boolean = false

  /**
   * Reports the widget as available in every case, whatever isEnabled holds.
   */
  fun isAvailable(): Boolean = true
}

interface ConnectionConfigurationWidgetInternalListener {
  fun onStateChanged(state: Boolean)

  companion object {
    val TOPIC: Topic<ConnectionConfigurationWidgetInternalListener> = Topic(ConnectionConfigurationWidgetInternalListener::class.java)
  }
}

// a tab of the control center, shown on one side of the connection
interface ConnectionConfigInternalWidgetCustomizationSingleSide {
  fun isAvailable(project: Project): Boolean

  fun getControl(lifetime: Lifetime, project: Project): BeControl
}

enum class PingKind {
  DIRECT,
  UI;

  /**
   * This is the constant's own name, for example "UI" for UI.
   */
  val description: String get() = name
}

// keeps the UI thread busy for the last delay set, to simulate a slow UI
internal class ConnectionWidgetDelayableUiProcessor(private val scope: CoroutineScope) {
  /**
   * Null until setDelay is first called; a state flow keeps only the newest value and skips a set
   * that equals the current one.
   */
  private val delay = MutableStateFlow<Duration?>(null)

  fun setDelay(value: Duration) {
    delay.value = value
  }

  fun launchUiDelaysProcessor() {
    // collectLatest cancels the closure's work on the previous delay as soon as a new one arrives;
    // each call starts another collector in scope.
    scope.launch { delay.collectLatest(ConnectionWidgetDelayableUiProcessorLaunchUiDelaysProcessorInternalClosure2x1()) }
  }
}

internal class ConnectionConfigInternalWidgetTabCreatePingRowClosure4x1(private val tab: ConnectionConfigInternalWidgetTab) :
  (String) -> com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult {
  override fun invoke(value: String) = tab.intValueTextBoxValidationRule(value)
}

internal class ConnectionConfigInternalWidgetTabAddConnectionConfigPropertyClosure2x1(private val tab: ConnectionConfigInternalWidgetTab) :
  (String) -> com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult {
  override fun invoke(value: String) = tab.intValueTextBoxValidationRule(value)
}

// shows the current client's transport speeds
internal class ConnectionConfigInternalWidgetModelStartWireStatsUpdaterClosure1x1(private val model: ConnectionConfigInternalWidgetModel) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Returns without updating when the current session's client has no wire entry, or when that
    // entry has no traffic meter.
    val meter = model.wireStorage.findClient(com.intellij.openapi.client.ClientSessionsUtil.getCurrentSession(com.intellij.util.application).clientId)?.trafficMeter ?: return
    model.transportSpeedStateProperty.set("${meter.getReadSpeed()} / ${meter.getWriteSpeed()}")
  }
}
