/*
 * Wraps the lookup of the synchronous publisher for the guest file editor listener topic on the
 * project's message bus as a suspending function of a scope.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope

// Resolves the project's publisher for guest file editor events.
internal class GuestFileEditorManagerOpenFileAsyncPublisherDeferredClosure(
  private val project: Project,
) : suspend (CoroutineScope) -> GuestFileEditorManagerListener {
  /**
   * The scope is unused, and each call asks the message bus again.
   */
  override suspend fun invoke(scope: CoroutineScope): GuestFileEditorManagerListener =
    project.messageBus.syncPublisher(GuestFileEditorManagerListener.TOPIC)
}
