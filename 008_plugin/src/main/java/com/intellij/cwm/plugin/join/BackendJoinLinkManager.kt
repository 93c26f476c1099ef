package com.intellij.cwm.plugin.join

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import kotlinx.coroutines.delay

// the link that guests join the project's session by
open class JoinLinkData(val sessionId: String)

// the project's current join link and its session
class BackendJoinLinkManager(@Suppress("UNUSED_PARAMETER") project: Project) {
  /**
   * volatile, with no lock: each read sees the latest value set
   */
  @Volatile
  private var joinLinkData: JoinLinkData? = null

  fun setJoinLinkData(data: JoinLinkData?) {
    joinLinkData = data
  }

  fun getJoinLinkData(): JoinLinkData? = joinLinkData

  /**
   * null while no link is set
   */
  fun getCurrentSessionId(): String? = joinLinkData?.sessionId

  companion object {
    @JvmStatic
    fun getInstance(project: Project): BackendJoinLinkManager = project.service()
  }
}

// runs the block until it succeeds or the attempts are used up, waiting a second and then factor times longer after each failure
suspend fun <T> withExponentialRetry(factor: Double, attempts: Int, block: suspend () -> T): T {
  // with factor 2 and 4 attempts, the waits between tries are 1 s, 2 s and 4 s
  var wait = 1000.0
  // the last attempt runs outside the loop, so its exception reaches the caller; with attempts 1
  // or less, block runs once with no retry
  repeat(attempts - 1) {
    try {
      return block()
    }
    catch (e: Exception) {
      // a cancelled caller stops at once instead of waiting and retrying
      if (e is kotlinx.coroutines.CancellationException) throw e
      delay(wait.toLong())
      wait *= factor
    }
  }
  return block()
}
