/*
 * Registers a console filter that links each word starting with "http", then opens a project with
 * a guest session. Through the guest's filterProviderModel it applies filters to console text and
 * navigates to a found link, checking the returned offsets and that the link's navigate ran on the
 * host.
 */
package com.jetbrains.rdserver.filters

import com.intellij.codeWithMe.ClientId
import com.intellij.execution.filters.ConsoleFilterProvider
import com.intellij.execution.filters.Filter
import com.intellij.execution.filters.HyperlinkInfo
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.ApplyFilterContext
import com.jetbrains.rd.ide.model.FilterHighlighterModelBase
import com.jetbrains.rd.ide.model.FilterHyperlinkModel
import com.jetbrains.rd.ide.model.FilterKind
import com.jetbrains.rd.ide.model.NavigationContext
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rdserver.core.PROTOCOL_KEY
import com.jetbrains.rdserver.core.protocolModel
import java.nio.file.Files
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class BackendConsoleFilterHostTest {
  private val application = Application()
  /**
   * Owns the filter provider registration; disposing it in stop removes the provider again.
   */
  private val disposable = Disposer.newDisposable()
  private val guest = ClientAppSession(ClientId("guest"), isController = false).apply { putUserData(PROTOCOL_KEY, IProtocol("guest")) }
  /**
   * Completed with the link text once a hyperlink's navigate is called, so the test can wait for
   * it from another thread.
   */
  private val navigated = CompletableFuture<String>()

  // links each word that starts with "http"
  private val linkFilter = object : Filter {
    override fun applyFilter(line: String, entireLength: Int): Filter.Result? {
      val start = entireLength - line.length
      val items = Regex("http\\S+").findAll(line).map { match ->
        Filter.ResultItem(start + match.range.first, start + match.range.last + 1, object : HyperlinkInfo {
          override fun navigate(project: Project) {
            navigated.complete(match.value)
          }
        })
      }.toList()
      // Returning null for a line without links adds nothing for that line.
      return if (items.isEmpty()) null else Filter.Result(items)
    }
  }

  @BeforeEach
  fun start() {
    ApplicationManager.setApplication(application)
    ClientSessionsManager.registerSession(guest)
    ConsoleFilterProvider.FILTER_PROVIDERS.registerExtension(object : ConsoleFilterProvider {
      override fun getDefaultFilters(project: Project) = arrayOf<Filter>(linkFilter)
    }, disposable)
  }

  @AfterEach
  fun stop() {
    // Teardown reverses start: the extension is removed, the guest unregistered, and then the
    // application exits and is cleared.
    Disposer.dispose(disposable)
    ClientSessionsManager.unregisterSession(guest)
    application.exit()
    ApplicationManager.setApplication(null)
  }

  @Test
  fun `the client gets the links of console text and a link it follows navigates on the host`() = runBlocking {
    val project = ProjectManager.getInstance().loadAndOpenProject(Files.createTempDirectory("console").toString())!!
    val session = ClientSessionsManager.getProjectSession(project, guest)
    val model = session.protocolModel.filterProviderModel
    val text = "see http://a\nplain\nhttp://b"

    // applyFilter is retried every 10 ms until a call succeeds or 5 s pass; runCatching swallows
    // the failures in between.
    val found: List<FilterHighlighterModelBase> = withTimeout(5000) {
      while (true) {
        runCatching { model.applyFilter.startSuspending(ApplyFilterContext(text, FilterKind.Console)) }.onSuccess { return@withTimeout it }
        delay(10)
      }
      // The loop leaves only through return@withTimeout; this line just gives the block its result
      // type.
      @Suppress("UNREACHABLE_CODE") emptyList()
    }
    // "see " is 4 characters, so the first link spans 4 to 12; "plain" and the two newlines put
    // the second link at 19 to 27.
    assertEquals(listOf(4 to 12, 19 to 27), found.map { it.startOffset to it.endOffset })
    // The same text requested as FilterKind.StackTrace returns no items.
    assertEquals(emptyList<FilterHighlighterModelBase>(),
                 model.applyFilter.startSuspending(ApplyFilterContext(text, FilterKind.StackTrace)))

    model.navigate.fire(NavigationContext(text, FilterKind.Console, found[1] as FilterHyperlinkModel))
    // get waits up to 5 s for the host to run the link's navigate.
    assertEquals("http://b", navigated.get(5, TimeUnit.SECONDS))
  }
}
