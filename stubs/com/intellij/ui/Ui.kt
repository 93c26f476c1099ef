// Stand-in for the host IDE platform's UI switches and text attributes.
package com.intellij.ui

object ExperimentalUI {
  @Volatile
  private var newUi = true

  @JvmStatic
  fun isNewUI(): Boolean = NewUiValue.overriddenValue ?: newUi

  @JvmStatic
  fun setNewUI(value: Boolean) {
    newUi = value
  }
}

object NewUiValue {
  @Volatile
  var overriddenValue: Boolean? = null
    private set

  @JvmStatic
  fun overrideNewUiForOneRemDevSession(value: Boolean) {
    overriddenValue = value
  }
}

object IconManager {
  @Volatile
  var isActivated: Boolean = false
    private set

  /**
   * Provider ignored, unlike the platform, which installs it.
   */
  @JvmStatic
  fun activate(provider: Any?) {
    isActivated = true
  }
}
