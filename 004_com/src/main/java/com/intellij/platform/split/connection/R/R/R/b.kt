package com.intellij.platform.split.connection.R.R.R

// the wire statistics of one streamed entity
class b(val entity: String) {
  /**
   * Volatile, so readers on other threads see the latest count.
   */
  @Volatile
  var bytes: Long = 0
}
