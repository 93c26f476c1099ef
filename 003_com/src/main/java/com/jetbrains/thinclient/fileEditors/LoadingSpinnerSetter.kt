package com.jetbrains.thinclient.fileEditors

/**
 * Sets the loading spinner on the tab icon.
 */
internal suspend fun ThinClientTabIconHolder.setLoadingSpinnerStep() {
  setLoadingSpinner()
}
