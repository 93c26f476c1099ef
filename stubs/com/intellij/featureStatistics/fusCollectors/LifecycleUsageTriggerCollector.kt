// Stand-in for the host IDE platform's usage statistics, which collect nothing here.
package com.intellij.featureStatistics.fusCollectors

object LifecycleUsageTriggerCollector {
  @Volatile
  var ideStarts: Int = 0
    private set

  @JvmStatic
  fun onIdeStart() {
    ideStarts++
  }
}
