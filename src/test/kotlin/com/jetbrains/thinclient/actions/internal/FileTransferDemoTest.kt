/*
 * Drives the transfer demo's steps in order: generate a file of 20 000 bytes, start its transfer
 * by name and length, await an already completed future, then delete the file. An application is
 * registered for the whole run.
 */
package com.jetbrains.thinclient.actions.internal

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import java.util.concurrent.CompletableFuture

class FileTransferDemoTest {
  @Test
  fun `a test file of the asked size is made, its transfer launched and awaited, and the file deleted`() = runBlocking {
    ApplicationManager.setApplication(Application())
    try {
      val file = GenerateTransferFile(20_000)()
      assertEquals(20_000L, file.length())

      StartTransfer(file.name, file.length())()

      AwaitTransferFuture(CompletableFuture.completedFuture(Unit))()
      DeleteTransferFile(file)()
      assertFalse(file.exists())
    }
    finally {
      // Clearing the application in finally keeps a failed assertion from leaving it set for later
      // tests.
      ApplicationManager.setApplication(null)
    }
  }
}
