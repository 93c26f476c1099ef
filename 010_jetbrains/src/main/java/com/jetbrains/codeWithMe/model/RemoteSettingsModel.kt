package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import java.util.concurrent.ConcurrentHashMap

// a settings session the host runs for a client, with the models of the pages the client shows
data class RemoteSettingsSession(val id: Int) {
  /**
   * declared in the body, so it is left out of equals, hashCode and copy: two sessions with the
   * same id are equal whatever their pages, and a copy starts with an empty map
   */
  val configurablesModels: MutableMap<String, ConfigurableModel> = ConcurrentHashMap()
}

// a page of the host's settings, as the client lists it
data class ConfigurableInfo(
  val id: String,
  val className: String,
  val displayName: String,
  val parentId: String?,
  val projectId: com.jetbrains.rd.ide.model.RdProjectId?,
  val description: String?,
  val children: List<ConfigurableChild>?,
  val weight: Int,
  val isTopComponentProvider: Boolean,
)

data class ConfigurableChild(val id: String, val displayName: String)

// what a page shows: a host control, or nothing of its own
sealed class ConfigurableComponentContent
class BeControlConfigurableComponentContent(val beControl: com.jetbrains.ide.model.uiautomation.BeControl) : ConfigurableComponentContent()
object EmptyConfigurableComponentContent : ConfigurableComponentContent()

class ConfigurableComponent {
  /**
   * an OptProperty holds no value until one is set, unlike a Property that holds null
   */
  val content: OptProperty<ConfigurableComponentContent> = OptProperty()
}

// the controls above a page: the left one, and whether progress and the project are shown
class TopComponentControllerModel {
  /**
   * a Property holding null when there is no control, unlike the OptProperty fields of
   * TopComponentModel
   */
  val topLeftComponent: Property<com.jetbrains.ide.model.uiautomation.BeControl?> = Property(null)
  val showProgress: Property<Boolean> = Property(false)
  val showProject: Property<Boolean> = Property(false)
}

class TopComponentModel {
  val topComponent: OptProperty<com.jetbrains.ide.model.uiautomation.BeControl> = OptProperty()
  val topComponentControllerModel: OptProperty<TopComponentControllerModel> = OptProperty()
}

// a page the client shows: whether it changed, its content and top component, and the requests to check, apply and reset it
class ConfigurableModel(val id: String) {
  val isModified: Property<Boolean> = Property(false)
  val contentComponent: Property<ConfigurableComponent?> = Property(null)
  val topComponentModel: Property<TopComponentModel?> = Property(null)
  /**
   * these requests carry no value
   */
  val checkIsModified: Signal<Unit> = Signal()
  val apply: Signal<Unit> = Signal()
  val reset: Signal<Unit> = Signal()
}

// the settings sessions the host runs, by client
class RemoteSettingsModel {
  /**
   * concurrent, so sessions can be added and removed from different threads
   */
  val remoteSettingsSessions: MutableMap<String, RemoteSettingsSession> = ConcurrentHashMap()
}

/**
 * one model per protocol, created on first read
 */
val IProtocol.remoteSettingsModel: RemoteSettingsModel
  get() = getOrCreateExtension(RemoteSettingsModel::class) { RemoteSettingsModel() }

// a console a client shows: its title
data class ConsoleInfo(val title: String)
