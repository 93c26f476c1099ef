package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.ui.LafManager
import com.intellij.ide.ui.UITheme
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.rdserver.ports.DefaultPorts
import com.jetbrains.rdserver.ports.FixedPort
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class UnattendedHostTest {
  private lateinit var application: Application

  @BeforeEach
  fun startApplication() {
    application = Application()
    ApplicationManager.setApplication(application)
  }

  @AfterEach
  fun stopApplication() {
    if (application.exitRequest == null) application.exit()
    ApplicationManager.setApplication(null)
  }

  @Test
  fun `the host listens where it is told and its link names that place`() {
    val manager = UnattendedModeManagerImpl.getInstance()
    val loopback = InetAddress.getByName("127.0.0.1")
    val args = manager.initUnattendedMode(loopback, DefaultPorts.DEFAULT)
    val port = args.address.second.port
    assertTrue(port in DefaultPorts.DEFAULT.candidates)
    assertEquals("tcp://127.0.0.1:$port", manager.remoteDevDirectLink())
    Socket(loopback, port).close()
    assertThrows(IllegalStateException::class.java) { manager.initUnattendedMode(loopback, DefaultPorts.DEFAULT) }

    application.exit()
    assertThrows(java.io.IOException::class.java) { Socket(loopback, port).close() }
  }

  @Test
  fun `a fixed port that is taken is not swapped for another`() {
    ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { taken ->
      val manager = UnattendedModeManagerImpl.getInstance()
      assertThrows(java.io.IOException::class.java) { manager.initUnattendedMode(null, FixedPort(taken.localPort)) }
      assertNull(manager.remoteDevDirectLink())
    }
  }

  @Test
  fun `flag values read as booleans or numbers`() {
    assertEquals(true, UnattendedModeManagerImpl.toBooleanWithNumerics("TRUE"))
    assertEquals(false, UnattendedModeManagerImpl.toBooleanWithNumerics("0"))
    assertEquals(true, UnattendedModeManagerImpl.toBooleanWithNumerics(" 2 "))
    assertNull(UnattendedModeManagerImpl.toBooleanWithNumerics("yes"))
    assertNull(UnattendedModeManagerImpl.toBooleanWithNumerics(null))
  }

  @Test
  fun `the host opens the project folder it is given`() {
    val folder = Files.createTempDirectory("project")
    val project = UnattendedModeManagerImpl.getInstance().openProject(folder.toString())
    assertEquals(folder.toAbsolutePath().toString(), project.basePath)
    assertThrows(java.io.IOException::class.java) { UnattendedModeManagerImpl.getInstance().openProject(folder.resolve("missing").toString()) }
  }

  @Test
  fun `a remote exit waits for its delay, a restart asks for one`() = runBlocking {
    val started = System.nanoTime()
    UnattendedHostRemoteControlHandler.exit(200).join()
    assertTrue(System.nanoTime() - started >= 200_000_000)
    assertEquals(Triple(false, false, false), application.exitRequest)

    startApplication()
    UnattendedHostRemoteControlHandler.restart(0).join()
    assertEquals(Triple(true, true, true), application.exitRequest)
  }

  @Test
  fun `the host theme brings its editor scheme`() {
    val scheme = object : EditorColorsScheme {
      override val name = "Darcula Contrast"
    }
    UnattendedHostRemoteControlHandler.setHostTheme(UITheme("dark", "Dark", "Dark"), scheme)
    assertEquals("Darcula Contrast", LafManager.getInstance().currentLookAndFeel!!.editorSchemeId)
    UnattendedHostRemoteControlHandler.setHostTheme(UITheme("light", "Light", "Light"), null)
    assertNull(LafManager.getInstance().currentLookAndFeel!!.editorSchemeId)
  }

  @Test
  fun `the dialog starter exits once no project is open`() = runBlocking {
    ProjectManager.getInstance()
    ShowDialogStarterStartClosure2().invoke(CoroutineScope(coroutineContext))
    assertEquals(Triple(false, true, false), application.exitRequest)
  }
}
