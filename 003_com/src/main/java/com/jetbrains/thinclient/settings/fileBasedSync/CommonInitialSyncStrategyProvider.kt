/*
 * Picks a settings file's initial sync action by comparing local and remote bytes, with the local
 * side winning.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

object CommonInitialSyncStrategyProvider : InitialSyncStrategyProvider {
  override fun getStrategy(snapshot: SettingsFileSnapshot): InitialSyncStrategy {
    val identicalContent = snapshot.localContent.contentEquals(snapshot.remoteContent)
    return when {
      identicalContent -> InitialSyncStrategy.NOT_REQUIRED
      // This is checked after equality, so empty local and empty remote give NOT_REQUIRED, not
      // deletion.
      snapshot.localContent.isEmpty() -> InitialSyncStrategy.DELETE_ON_BACKEND
      else -> InitialSyncStrategy.COPY_TO_BACKEND
    }
  }
}
