/*
 * Mirrors file language substitutions into a client's project extras model. On creation, the
 * service launches a closure in its lifetime scope that follows the project's language updates.
 * Each update sets or removes the language of one file URL. Collection stops when that lifetime's
 * scope is cancelled.
 */
package com.jetbrains.rdserver.lang

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.platform.project.projectId
import com.intellij.platform.split.lang.LanguageSubstitutionRemoteApi
import com.jetbrains.codeWithMe.model.ProjectExtrasModel
import com.jetbrains.codeWithMe.model.projectExtrasModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rdserver.core.protocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// keeps a client's project extras up to date while its project session lives
class BackendProjectExtrasSynchronizer(session: ClientProjectSession) : LifetimedService() {
  init {
    serviceLifetime.coroutineScope.launch {
      BackendProjectExtrasSynchronizerProjectSessionInitializedClosure(session, session.appSession.protocol.projectExtrasModel)(this)
    }
  }
}

// follows the languages of the project's changed files into the model
internal class BackendProjectExtrasSynchronizerProjectSessionInitializedClosure1x1(
  private val session: ClientProjectSession,
  private val model: ProjectExtrasModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // collect suspends until the flow ends or the scope is cancelled. A null language id removes
    // the file's entry; any other value sets or replaces it.
    service<LanguageSubstitutionRemoteApi>().getFileLanguageUpdates(session.project.projectId()).collect { update ->
      if (update.languageId == null) model.fileLanguages.remove(update.fileUrl) else model.fileLanguages[update.fileUrl] = update.languageId
    }
  }
}
