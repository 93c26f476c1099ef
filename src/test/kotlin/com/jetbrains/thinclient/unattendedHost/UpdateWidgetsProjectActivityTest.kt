/*
 * Checks that opening a project refreshes the thin client's status-bar widget and write-locks
 * indicator exactly once each. The project is opened from a temporary directory. The test then
 * polls the widget manager's update counts.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager
import com.jetbrains.thinclient.internal.ThinClientWriteLocksIndicatorFactory
import com.jetbrains.thinclient.statusBar.ThinClientStatusBarWidget
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class UpdateWidgetsProjectActivityTest {
  @Test
  fun `opening a project refreshes the thin client's status-bar widgets once`(@TempDir dir: Path) {
    ApplicationManager.setApplication(Application())
    try {
      // The non-null assertion fails the test if the project cannot be opened.
      val project = ProjectManager.getInstance().loadAndOpenProject(dir.toString())!!
      val widgets = project.service<StatusBarWidgetsManager>()
      val deadline = System.currentTimeMillis() + 5000
      // The refresh comes after the project opens, so the test polls every 20 ms for up to 5 s
      // until the first update is counted.
      while (widgets.updatesOf(ThinClientStatusBarWidget::class.java) == 0 && System.currentTimeMillis() < deadline) Thread.sleep(20)
      // Exactly 1, so a duplicate refresh fails as well as a missing one.
      assertEquals(1, widgets.updatesOf(ThinClientStatusBarWidget::class.java))
      // Read without waiting: it is taken to be refreshed along with the status-bar widget.
      assertEquals(1, widgets.updatesOf(ThinClientWriteLocksIndicatorFactory::class.java))
    }
    finally {
      ApplicationManager.setApplication(null)
    }
  }
}
