package com.jetbrains.thinclient.options

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import java.util.concurrent.ConcurrentHashMap
import javax.swing.JComponent

// the client's side of a host's settings pages, for one session; the pages' components live while it does
class ThinClientRemoteSettingsManager : Disposable {
  private val caches = ConcurrentHashMap<String, DirectTransferComponentsCache>()

  // the cache of a project's pages, or of the application's when there is no project
  fun getDirectTransferComponentsCache(project: Project?): DirectTransferComponentsCache =
    caches.computeIfAbsent(project?.name ?: "") { DirectTransferComponentsCache() }

  override fun dispose() {
    // Drops the caches without running their eviction callbacks.
    caches.clear()
  }

  companion object {
    private val KEY = Key.create<ThinClientRemoteSettingsManager>("ThinClientRemoteSettingsManager")

    /**
     * Made on first use and kept in the session's user data, so it lives as long as the session.
     */
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsManager =
      session.getUserData(KEY) ?: ThinClientRemoteSettingsManager().also { session.putUserData(KEY, it) }
  }
}

// finds the settings page of an id among the groups the client shows; the client adds no groups of its own here
class ThinClientRemoteSettingsConfigurationGroupsHelper {
  fun getConfigurableFromId(project: Project?, id: String): Configurable? = null

  companion object {
    private val KEY = Key.create<ThinClientRemoteSettingsConfigurationGroupsHelper>("ThinClientRemoteSettingsConfigurationGroupsHelper")

    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsConfigurationGroupsHelper =
      session.getUserData(KEY) ?: ThinClientRemoteSettingsConfigurationGroupsHelper().also { session.putUserData(KEY, it) }
  }
}

// the components handed straight to the settings dialog, the newest first; the oldest is let go past the limit
class DirectTransferComponentsCache(private val limit: Int = 8) {
  private val components = ArrayList<Pair<JComponent, () -> Unit>>()

  @Synchronized
  fun putAsFirst(component: JComponent, onEvicted: () -> Unit) {
    // A component already cached moves to the front instead of being added twice; identity, not
    // equals, decides.
    components.removeIf { it.first === component }
    components.add(0, component to onEvicted)
    // Callbacks run inside the lock. With a limit of 8, the ninth distinct component evicts the
    // oldest.
    while (components.size > limit) components.removeAt(components.lastIndex).second()
  }

  @Synchronized
  fun contains(component: JComponent): Boolean = components.any { it.first === component }

  @Synchronized
  fun remove(component: JComponent) {
    // Removing drops the entry without running its callback.
    components.removeIf { it.first === component }
  }

}

// a settings page that comes from the host
interface RemoteConfigurableMarker
