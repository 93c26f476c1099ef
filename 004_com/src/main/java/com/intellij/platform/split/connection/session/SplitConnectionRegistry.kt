package com.intellij.platform.split.connection.session

import com.intellij.openapi.components.service

// the client's split connection to its host; the code that opens one is not in this tree, so there is none
class SplitConnectionRegistry {
  /**
   * Always null.
   */
  fun getActiveConnection(): Any? = null

  companion object {
    fun getInstance(): SplitConnectionRegistry = service()
  }
}
