package com.jetbrains.thinclient.settings.fileBasedSync

// what the first sync of a settings file does
enum class InitialSyncStrategy { NOT_REQUIRED, DELETE_ON_BACKEND, COPY_TO_BACKEND }

// a settings file's content on this side and on the backend
class SettingsFileSnapshot(val localContent: ByteArray, val remoteContent: ByteArray)

// picks the first sync of a settings file from its snapshot
interface InitialSyncStrategyProvider {
  /**
   * Gets both contents together, so the choice can compare them.
   */
  fun getStrategy(snapshot: SettingsFileSnapshot): InitialSyncStrategy
}
