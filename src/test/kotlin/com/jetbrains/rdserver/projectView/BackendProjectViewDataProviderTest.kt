/*
 * Tests the backend project-view data provider against a temp folder holding one file. Each test
 * opens that folder as a project for a guest client that is not the controller. It then asks the
 * provider to fill a DataMap from a selection of paths and checks which keys come back. Write
 * access, set per session through the permission manager, decides whether copy and delete
 * providers are offered. The application is installed before each test and cleared after it.
 */
package com.jetbrains.rdserver.projectView

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.projectView.impl.ModuleGroup
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataMap
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.roots.ui.configuration.actions.ModuleDeleteProvider
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiFile
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.projectView.providers.BackendProjectViewDataProvider
import com.jetbrains.rdserver.projectView.providers.BackendProjectViewDeleteElementProvider
import java.nio.file.Files
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class BackendProjectViewDataProviderTest {
  /**
   * JUnit 5 creates a new test instance per test method by default, so every test gets its own
   * folder and file.
   */
  private val folder = Files.createTempDirectory("view")
  private val file = Files.writeString(folder.resolve("a.txt"), "a")

  @BeforeEach
  fun start() = ApplicationManager.setApplication(Application())

  @AfterEach
  fun stop() = ApplicationManager.setApplication(null)

  /**
   * Builds a context holding the session and the selected paths and lets the provider write into a
   * fresh sink. Returns that sink, so assertions see only what the provider produced.
   */
  private fun snapshot(session: ClientProjectSession, vararg paths: String) = DataMap().also { sink ->
    val context = DataMap().apply {
      set(BackendDataKeys.PROJECT_SESSION, session)
      set(BackendDataKeys.PROJECT_VIEW_SELECTION, BackendProjectViewSelection(paths.toList()))
    }
    BackendProjectViewDataProvider().dataSnapshot(sink, context)
  }

  @Test
  fun `a client without write access gets the selection but no copy, paste or delete`() {
    val project = ProjectManager.getInstance().loadAndOpenProject(folder.toString())!!
    val session = ClientProjectSession(project, ClientAppSession(ClientId("guest"), isController = false))

    val data = snapshot(session, file.toString())

    assertEquals(VirtualFile(file), data[CommonDataKeys.VIRTUAL_FILE])
    assertEquals(PsiFile(VirtualFile(file), project), data[LangDataKeys.PSI_ELEMENT])
    // Selecting a file yields its parent folder as the paste target.
    assertEquals(PsiDirectory(VirtualFile(folder), project), data[LangDataKeys.PASTE_TARGET_PSI_ELEMENT])
    // Without fileWriteAccess the selection is still reported, but the copy and delete providers
    // are left out.
    assertNull(data[PlatformDataKeys.COPY_PROVIDER])
    assertNull(data[PlatformDataKeys.DELETE_ELEMENT_PROVIDER])
  }

  @Test
  fun `with write access a file is deleted as a file and a module root as a module`() {
    val project = ProjectManager.getInstance().loadAndOpenProject(folder.toString())!!
    val session = ClientProjectSession(project, ClientAppSession(ClientId("guest"), isController = false))
    ClientPermissionManager.getInstance(session).fileWriteAccess = true

    val fileData = snapshot(session, file.toString())
    assertNotNull(fileData[PlatformDataKeys.COPY_PROVIDER])
    assertSame(BackendProjectViewDeleteElementProvider, fileData[PlatformDataKeys.DELETE_ELEMENT_PROVIDER])
    // Selecting the folder opened as the project gives the module delete provider instead of the
    // file one.
    assertSame(ModuleDeleteProvider.getInstance(), snapshot(session, folder.toString())[PlatformDataKeys.DELETE_ELEMENT_PROVIDER])
  }

  @Test
  fun `deleting a selection keeps a folder that is not empty and deletes the files after it`() {
    val project = ProjectManager.getInstance().loadAndOpenProject(folder.toString())!!
    val session = ClientProjectSession(project, ClientAppSession(ClientId("guest"), isController = false))
    ClientPermissionManager.getInstance(session).fileWriteAccess = true
    // sub is created after the project is opened and gets b.txt, so it is not empty when deleted.
    val sub = Files.createDirectory(folder.resolve("sub"))
    Files.writeString(sub.resolve("b.txt"), "b")

    // sub comes before a.txt in the selection, so this checks that keeping the non-empty folder
    // does not stop the file after it from being deleted.
    val data = snapshot(session, sub.toString(), file.toString())
    data[PlatformDataKeys.DELETE_ELEMENT_PROVIDER]!!.deleteElement(data)

    assertEquals(listOf(true, false), listOf(Files.exists(sub), Files.exists(file)))
  }

  @Test
  fun `a selected module root is the module context, and a selected file is no module group`() {
    val project = ProjectManager.getInstance().loadAndOpenProject(folder.toString())!!
    val session = ClientProjectSession(project, ClientAppSession(ClientId("guest"), isController = false))

    assertSame(ModuleManager.getInstance(project).modules.single(), snapshot(session, folder.toString())[LangDataKeys.MODULE_CONTEXT])
    // A file selection must give an empty module-group array, not null; the !! throws if the key
    // is absent.
    assertEquals(0, snapshot(session, file.toString())[ModuleGroup.ARRAY_DATA_KEY]!!.size)
  }
}
