/*
 * Tests UnattendedModeManagerImpl and the remote control model of an unattended host: where the
 * host listens, how flag strings are read, opening a project folder, and how exit, restart and
 * theme requests act on the application. Each test gets a fresh Application, whose exitRequest
 * holds a triple of flags once an exit has been asked for and null before. Control requests are
 * fired on a model that UnattendedHostRemoteControlHandler creates on a new protocol; some act
 * later, so the test polls for exitRequest.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.ui.LafManager
import com.intellij.ide.ui.UITheme
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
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
  /**
   * lateinit because the exit test calls startApplication again partway through to get a second
   * application.
   */
  private lateinit var application: Application

  @BeforeEach
  fun startApplication() {
    application = Application()
    ApplicationManager.setApplication(application)
  }

  @AfterEach
  fun stopApplication() {
    // A test that already exited leaves exitRequest set, so teardown exits only when none has.
    if (application.exitRequest == null) application.exit()
    ApplicationManager.setApplication(null)
  }

  @Test
  fun `the host listens where it is told and its link names that place`() {
    val manager = UnattendedModeManagerImpl.getInstance()
    val loopback = InetAddress.getByName("127.0.0.1")
    // DefaultPorts.DEFAULT offers candidate ports; the bound one must be among them, and the
    // direct link must name the same address and port.
    val args = manager.initUnattendedMode(loopback, DefaultPorts.DEFAULT)
    val port = args.address.second.port
    assertTrue(port in DefaultPorts.DEFAULT.candidates)
    assertEquals("tcp://127.0.0.1:$port", manager.remoteDevDirectLink())
    // Opening and closing a socket proves the port accepts connections.
    Socket(loopback, port).close()
    // A second init on the same manager throws IllegalStateException instead of opening another
    // listener.
    assertThrows(IllegalStateException::class.java) { manager.initUnattendedMode(loopback, DefaultPorts.DEFAULT) }

    application.exit()
    // Once the application exits, connecting fails, so the listener lasts only as long as the
    // application.
    assertThrows(java.io.IOException::class.java) { Socket(loopback, port).close() }
  }

  @Test
  fun `a fixed port that is taken is not swapped for another`() {
    // Port 0 with backlog 1 takes a free loopback port and holds it for the whole block, so a
    // FixedPort on it cannot bind.
    ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { taken ->
      val manager = UnattendedModeManagerImpl.getInstance()
      // With a fixed port the bind failure comes out as IOException and no other port is tried;
      // afterwards there is no link.
      assertThrows(java.io.IOException::class.java) { manager.initUnattendedMode(null, FixedPort(taken.localPort)) }
      assertNull(manager.remoteDevDirectLink())
    }
  }

  @Test
  fun `flag values read as booleans or numbers`() {
    // TRUE reads as true regardless of case; 0 reads as false; a nonzero number such as " 2 " with
    // spaces reads as true; a word like yes, and null, give null.
    assertEquals(true, UnattendedModeManagerImpl.toBooleanWithNumerics("TRUE"))
    assertEquals(false, UnattendedModeManagerImpl.toBooleanWithNumerics("0"))
    assertEquals(true, UnattendedModeManagerImpl.toBooleanWithNumerics(" 2 "))
    assertNull(UnattendedModeManagerImpl.toBooleanWithNumerics("yes"))
    assertNull(UnattendedModeManagerImpl.toBooleanWithNumerics(null))
  }

  @Test
  fun `the host opens the project folder it is given`() {
    val folder = Files.createTempDirectory("project")
    // basePath is compared with the folder's absolute path, and a folder that does not exist gives
    // IOException instead of a project.
    val project = UnattendedModeManagerImpl.getInstance().openProject(folder.toString())
    assertEquals(folder.toAbsolutePath().toString(), project.basePath)
    assertThrows(java.io.IOException::class.java) { UnattendedModeManagerImpl.getInstance().openProject(folder.resolve("missing").toString()) }
  }

  /**
   * Each call makes a new protocol and control model; the handler is bound for Lifetime.Eternal,
   * so it is never torn down during the test.
   */
  private fun controlModel() = IProtocol("controller").also {
    UnattendedHostRemoteControlHandler.createControlModelOnProtocol(Lifetime.Eternal, it)
  }.codeWithMeUnattendedHostControlModel

  /**
   * Polls every 10 ms for up to 5 seconds (5_000_000_000 ns) and returns the request, or null if
   * none came in time.
   */
  private fun awaitExitRequest(): Triple<Boolean, Boolean, Boolean>? {
    val deadline = System.nanoTime() + 5_000_000_000
    while (application.exitRequest == null && System.nanoTime() < deadline) Thread.sleep(10)
    return application.exitRequest
  }

  @Test
  fun `a remote exit waits for its delay, a restart asks for one`() {
    val started = System.nanoTime()
    // Exit with delay 200: right after firing nothing is requested yet; when it comes the triple
    // is all false and at least 200 ms (200_000_000 ns) have passed.
    controlModel().exit.fire(200)
    assertNull(application.exitRequest)
    assertEquals(Triple(false, false, false), awaitExitRequest())
    assertTrue(System.nanoTime() - started >= 200_000_000)

    // A new application gives a clean exitRequest, so the restart's request is not mistaken for
    // the exit's; restart with delay 0 asks with all three flags true.
    startApplication()
    controlModel().restart.fire(0)
    assertEquals(Triple(true, true, true), awaitExitRequest())
  }

  @Test
  fun `the host theme brings its editor scheme`() {
    val scheme = object : EditorColorsScheme {
      override val name = "Darcula Contrast"
    }
    val model = controlModel()
    // A theme paired with a scheme sets that scheme's name as the current look and feel's editor
    // scheme id; a theme paired with null clears it.
    model.hostTheme.fire(UITheme("dark", "Dark", "Dark") to scheme)
    assertEquals("Darcula Contrast", LafManager.getInstance().currentLookAndFeel!!.editorSchemeId)
    model.hostTheme.fire(UITheme("light", "Light", "Light") to null)
    assertNull(LafManager.getInstance().currentLookAndFeel!!.editorSchemeId)
  }

  @Test
  fun `the dialog starter exits once no project is open`() = runBlocking {
    // Makes the ProjectManager exist with no project open; running the starter then requests exit
    // with the triple false, true, false.
    ProjectManager.getInstance()
    ShowDialogStarterStartClosure2().invoke(CoroutineScope(coroutineContext))
    assertEquals(Triple(false, true, false), application.exitRequest)
  }
}
