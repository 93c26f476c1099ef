/*
 * Writes all unsaved documents to disk inside a write action on the EDT, unless the connection
 * manager reports no status.
 */
package com.jetbrains.rdserver.session

import com.intellij.openapi.application.edtWriteAction
import com.intellij.openapi.fileEditor.FileDocumentManager

internal class SaveAllDocumentsAction {
    suspend operator fun invoke() {
        ConnectionManager.status() ?: return
        edtWriteAction {
            FileDocumentManager.getInstance().saveAllDocuments()
        }
    }
}
