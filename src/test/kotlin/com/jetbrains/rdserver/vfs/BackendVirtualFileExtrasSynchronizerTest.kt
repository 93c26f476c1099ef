/*
 * Checks that BackendVirtualFileExtrasSynchronizer keeps a VirtualFileExtrasModel entry for a file
 * in step with whether the file has a document and whether that document is unsaved. The
 * synchronizer runs on a scope over Dispatchers.Default that the test cancels in finally, so its
 * coroutines stop even when a wait times out. Updates arrive asynchronously, so every step waits
 * for the expected extras instead of reading them once.
 */
package com.jetbrains.rdserver.vfs

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.codeWithMe.model.VirtualFileExtras
import com.jetbrains.codeWithMe.model.VirtualFileExtrasModel
import com.jetbrains.rdserver.document.BackendDocumentHostListener
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class BackendVirtualFileExtrasSynchronizerTest {
  private val application = Application()

  @BeforeEach
  fun start() = ApplicationManager.setApplication(application)

  @AfterEach
  fun stop() = ApplicationManager.setApplication(null)

  /**
   * Polls every 10 ms until the entry for the file's url equals expected; if it still differs
   * after 5000 ms, withTimeout throws and fails the test.
   */
  private suspend fun VirtualFileExtrasModel.awaitExtras(file: VirtualFile, expected: VirtualFileExtras) =
    withTimeout(5000) { while (fileExtras[file.url] != expected) delay(10) }

  @Test
  fun `the client's extras follow the file's document binding and sync state`() = runBlocking {
    val file = VirtualFile(Files.writeString(Files.createTempFile("extras", ".txt"), "text"))
    val model = VirtualFileExtrasModel()
    val scope = CoroutineScope(Dispatchers.Default)
    try {
      BackendVirtualFileExtrasSynchronizer(scope, model).synchronizeFileDataConsideringDocuments(file)
      model.awaitExtras(file, VirtualFileExtras(hasDocument = false, unsaved = false))
      delay(200) // both listeners subscribe right after the first extras are sent

      // Asking FileDocumentManager for the document gives the file one, so the extras are expected
      // to switch hasDocument to true.
      val document = FileDocumentManager.getInstance().getDocument(file)!!
      model.awaitExtras(file, VirtualFileExtras(hasDocument = true, unsaved = false))

      document.setText("changed")
      // The change is announced by publishing documentSyncStateChanged on the application's bus;
      // after it the extras must show the file as unsaved.
      application.messageBus.syncPublisher(BackendDocumentHostListener.TOPIC).documentSyncStateChanged(document)
      model.awaitExtras(file, VirtualFileExtras(hasDocument = true, unsaved = true))
    }
    finally {
      scope.cancel()
    }
  }
}
