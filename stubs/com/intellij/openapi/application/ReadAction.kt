// Stand-in for the host IDE platform's non-blocking read actions: work run on a pool unless it has expired, then finished on the UI thread.
package com.intellij.openapi.application

import com.intellij.openapi.project.Project
import java.awt.EventQueue
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

class NonBlockingReadAction<T> internal constructor(
  private val computation: () -> T,
  private val expired: () -> Boolean = { false },
  private val onUi: ((T) -> Unit)? = null,
) {
  fun expireWhen(condition: () -> Boolean) = NonBlockingReadAction(computation, { expired() || condition() }, onUi)

  // Waits for no document commit, where the platform runs the work only once documents are
  // committed.
  fun withDocumentsCommitted(project: Project) = this

  fun finishOnUiThread(modality: ModalityState, consumer: (T) -> Unit) = NonBlockingReadAction(computation, expired, consumer)

  fun submit(executor: Executor): CompletableFuture<T?> = CompletableFuture.supplyAsync({
    if (expired()) null else computation().also { result -> onUi?.let { EventQueue.invokeLater { if (!expired()) it(result) } } }
  }, executor)
}

object ReadAction {
  @JvmStatic
  fun <T> nonBlocking(computation: () -> T): NonBlockingReadAction<T> = NonBlockingReadAction(computation)
}

// what a read action waits for before it runs
class ReadConstraint private constructor(val project: Project) {
  companion object {
    @JvmStatic
    fun withDocumentsCommitted(project: Project): ReadConstraint = ReadConstraint(project)
  }
}

// documents here are committed as they change, so the action runs at once
suspend fun <T> constrainedReadAction(vararg constraints: ReadConstraint, action: () -> T): T = action()
