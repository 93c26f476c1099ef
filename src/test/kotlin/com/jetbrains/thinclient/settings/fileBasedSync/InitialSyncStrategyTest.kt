/*
 * Checks which first-sync strategy is picked from a pair of local and remote settings file
 * contents.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class InitialSyncStrategyTest {
  /**
   * Wraps the local and remote texts as UTF-8 bytes in a snapshot.
   */
  private fun strategy(local: String, remote: String) =
    CommonInitialSyncStrategyProvider.getStrategy(SettingsFileSnapshot(local.toByteArray(), remote.toByteArray()))

  @Test
  fun `the first sync is skipped for equal files, deletes on the backend for an empty local file, and copies otherwise`() {
    assertEquals(InitialSyncStrategy.NOT_REQUIRED, strategy("a", "a"))
    // Empty local content against non-empty remote content selects deletion on the backend.
    assertEquals(InitialSyncStrategy.DELETE_ON_BACKEND, strategy("", "a"))
    // Different non-empty contents are copied from local to backend.
    assertEquals(InitialSyncStrategy.COPY_TO_BACKEND, strategy("b", "a"))
  }
}
