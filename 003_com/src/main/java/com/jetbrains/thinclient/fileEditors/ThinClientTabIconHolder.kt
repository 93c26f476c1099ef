package com.jetbrains.thinclient.fileEditors

// the icon of an editor tab: the loading spinner shows once the delay has passed without the editor
internal class ThinClientTabIconHolder(val delayFromRegistry: Long) {
  /**
   * Once set it stays true; only setLoadingSpinner writes it.
   */
  @Volatile
  var loading: Boolean = false
    private set

  suspend fun setLoadingSpinner() {
    loading = true
  }
}
