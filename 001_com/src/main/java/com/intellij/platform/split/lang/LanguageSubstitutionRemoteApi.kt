package com.intellij.platform.split.lang

import com.intellij.platform.project.ProjectId
import kotlinx.coroutines.flow.Flow

// a file's language as the host now sees it
data class FileLanguageUpdate(val fileUrl: String, val languageId: String?)

/**
 * Lets a client follow the host's language changes for the files of one project.
 */
interface LanguageSubstitutionRemoteApi {
  suspend fun getFileLanguageUpdates(projectId: ProjectId): Flow<FileLanguageUpdate>
}
