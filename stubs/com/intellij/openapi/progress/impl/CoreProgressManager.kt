// Stand-in for the host IDE platform's progress manager: keeps the indicators that are running.
package com.intellij.openapi.progress.impl

import java.util.concurrent.CopyOnWriteArrayList

open class CoreProgressManager {
  companion object {
    private val indicators = CopyOnWriteArrayList<Any>()

    /**
     * Nothing in this stub adds to the list, so it is always empty.
     */
    @JvmStatic
    fun getCurrentIndicators(): List<Any> = indicators.toList()
  }
}
