/*
 * Streams file language updates for one project by registering an async file listener for it and
 * disposing that registration when the returned flow completes.
 */
package com.intellij.platform.backend.split.lang

import com.intellij.openapi.util.Disposer
import com.intellij.openapi.vfs.VirtualFileManager
import com.intellij.platform.project.ProjectId
import com.intellij.platform.project.findProject
import com.intellij.platform.split.lang.FileLanguageUpdate
import com.intellij.platform.split.lang.LanguageSubstitutionRemoteApi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

internal class LanguageSubstitutionRemoteApiImpl : LanguageSubstitutionRemoteApi {

  override suspend fun getFileLanguageUpdates(projectId: ProjectId): Flow<FileLanguageUpdate> {
    val project = projectId.findProject()
    val listener = LanguageSubstitutionAsyncFileListener(project)
    // Each call creates its own listener and disposable, so separate collectors register and
    // release separate listeners.
    val disposable = Disposer.newDisposable()
    VirtualFileManager.getInstance().addAsyncFileListener(listener, disposable)
    // the listener stays registered until the collector stops
    return listener.flow.onCompletion { Disposer.dispose(disposable) }
  }

}
