/*
 * Keeps one MarkupContributor per document-and-project pair and one per editor for a client
 * session, created on first contribute and shared after that. A contributor holds highlighters and
 * can resend them all through its signal.
 */
package com.jetbrains.rdserver.daemon

import com.intellij.openapi.components.service
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.markup.RangeHighlighter
import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.reactive.Signal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

// the highlighters a client shows over one document or editor; recovering sends them all again
class MarkupContributor {
  /**
   * Copy-on-write, so the list can be iterated while another thread adds to it.
   */
  val highlighters: MutableList<RangeHighlighter> = CopyOnWriteArrayList()
  val sent: Signal<List<RangeHighlighter>> = Signal()

  /**
   * Fires a snapshot copy, so listeners get a fixed list.
   */
  fun recoverMarkupState() = sent.fire(highlighters.toList())
}

class BackendMarkupHost {
  private val documentContributors = ConcurrentHashMap<Pair<Document, Project>, MarkupContributor>()
  private val editorContributors = ConcurrentHashMap<Editor, MarkupContributor>()

  /**
   * computeIfAbsent makes concurrent first calls share one contributor, and the Pair key matches
   * on document and project together.
   */
  fun contribute(document: Document, project: Project): MarkupContributor = documentContributors.computeIfAbsent(document to project) { MarkupContributor() }

  fun contribute(editor: Editor): MarkupContributor = editorContributors.computeIfAbsent(editor) { MarkupContributor() }

  /**
   * Returns null instead of creating a contributor when none exists yet.
   */
  fun getContributor(document: Document, project: Project): MarkupContributor? = documentContributors[document to project]

  fun getContributor(editor: Editor): MarkupContributor? = editorContributors[editor]

  companion object {
    fun getInstance(session: ClientAppSession): BackendMarkupHost = session.service()
  }
}
