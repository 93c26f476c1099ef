package com.jetbrains.rdserver

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.codeWithMe.model.FileStructureModel
import com.jetbrains.codeWithMe.model.StructureModel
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

class BackendFileStructureHostTest {
  @BeforeEach
  fun start() = ApplicationManager.setApplication(Application())

  @AfterEach
  fun stop() = ApplicationManager.setApplication(null)

  @Test
  fun `while the tool window is shown the structure follows the selected editor, and empties when it is hidden`() = runBlocking {
    val model = FileStructureModel()
    val host = BackendFileStructureHost(model)
    val scope = CoroutineScope(Dispatchers.Default)
    suspend fun await(expected: StructureModel) = withTimeout(5000) { while (model.structure.value != expected) delay(10) }
    try {
      host.start(scope)
      val file = VirtualFile(Files.writeString(Files.createTempFile("structure", ".txt"), "text"))

      model.toolWindowVisible.set(true)
      host.selectEditor(SelectedEditor(file))
      await(StructureModel(file.name, 0))

      model.toolWindowVisible.set(false)
      await(StructureModel(null, 0))
    }
    finally {
      scope.cancel()
    }
  }
}
