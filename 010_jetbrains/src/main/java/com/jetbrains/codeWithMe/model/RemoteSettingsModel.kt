package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import java.util.concurrent.ConcurrentHashMap

// a settings session the host runs for a client
data class RemoteSettingsSession(val id: Int)

// the settings sessions the host runs, by client
class RemoteSettingsModel {
  val remoteSettingsSessions: MutableMap<String, RemoteSettingsSession> = ConcurrentHashMap()
}

val IProtocol.remoteSettingsModel: RemoteSettingsModel
  get() = getOrCreateExtension(RemoteSettingsModel::class) { RemoteSettingsModel() }

// a console a client shows: its title
data class ConsoleInfo(val title: String)
