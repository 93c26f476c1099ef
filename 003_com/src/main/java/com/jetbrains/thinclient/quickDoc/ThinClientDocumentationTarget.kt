/*
 * Serves quick documentation for one editor offset in the thin client by opening a quick-doc
 * session on the host over the protocol model and showing the HTML description it returns. The
 * session is requested at most once, through a lazily started async job on the IO dispatcher, and
 * is tied to this target's lifetime. Following a link asks that session for the linked element's
 * info and wraps it in a new target that carries the same lifetime and session, so that target
 * opens no session of its own. The target acts as its own pointer.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.model.Pointer
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import com.intellij.platform.backend.presentation.TargetPresentation
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.getQuickDocHostModel
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdclient.client.getFrontendProjectSession
import com.jetbrains.rdclient.client.getProtocolModel
import com.jetbrains.rdclient.ui.RichTextHtmlUtils
import com.jetbrains.thinclient.PlatformFrontendSplitBundle

import java.awt.Color

import javax.swing.Icon

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ThinClientDocumentationTarget(
  private val provider: ThinClientEditorDocumentationTargetProvider,
  private val editorId: TextControlId,
  private val offset: Int,
  private val initialLifetime: Lifetime? = null,
  private val initialSession: QuickDocSession? = null,
  private val initialElementInfo: QuickDocElementInfo? = null
) : DocumentationTarget, Pointer<ThinClientDocumentationTarget> {

  private val scope = CoroutineScope(Dispatchers.IO)

  /**
   * Read from the provider only when no initial lifetime was passed and the lifetime is first
   * needed; later reads reuse that value.
   */
  private val newLifetime by lazy { provider.nextLifetime }
  /**
   * Filled in only when the session job finishes, so presentation fields read it as null before
   * then unless initial info was passed.
   */
  private var computedQuickDocInfo: QuickDocElementInfo? = null

  val lifetime
    get() = initialLifetime ?: newLifetime

  /**
   * Nothing runs until the first await, and later awaits get the same result, so the host is asked
   * at most once per target.
   */
  private val quickDocSessionAsync = scope.async(start = CoroutineStart.LAZY) {
    val request = SessionRequest(editorId, offset)
    val session = provider.project.getFrontendProjectSession().protocolModel.getQuickDocHostModel().startQuickDocSession.startSuspending(lifetime, request)
    computedQuickDocInfo = session?.initialInfo
    session
  }

  /**
   * Because both methods return this, every dereference yields the same instance and its session
   * state.
   */
  override fun createPointer(): Pointer<out DocumentationTarget> = this
  override fun dereference(): ThinClientDocumentationTarget = this

  private suspend fun tryGetOrCreateQuickDocSession(): QuickDocSession? {
    // A dead lifetime returns null before the session job is started or awaited.
    if (lifetime.isNotAlive)
      return null

    // A session passed in by resolveLink takes precedence, so such targets never start the async
    // job.
    return initialSession ?: quickDocSessionAsync.await()
  }

  private suspend fun tryGetOrCreateQuickDocElementInfo(): QuickDocElementInfo? {
    return initialElementInfo ?: tryGetOrCreateQuickDocSession()?.initialInfo
  }

  override fun computePresentation(): TargetPresentation {
    return object : TargetPresentation {
      override val backgroundColor: Color?
        get() = null

      override val icon: Icon?
        get() = null

      override val presentableText: String
        get() = PlatformFrontendSplitBundle.message("")

      override val presentableTextAttributes: TextAttributes?
        get() = null

      override val containerText: String?
        get() = null

      override val containerTextAttributes: TextAttributes?
        get() = null

      override val locationText: String?
        get() {
          // Reads without suspending, so this may be null if the presentation is built before the
          // documentation has loaded.
          return (initialElementInfo ?: computedQuickDocInfo)?.locationText
        }

      override val locationIcon: Icon?
        get() = (initialElementInfo ?: computedQuickDocInfo)?.locationIcon?.fromModel()
    }
  }

  override fun computeDocumentation(): DocumentationResult {
    return DocumentationResult.asyncDocumentation {
      // A null at any step, whether no info, no HTML or no highlighted result, makes the
      // documentation null.
      tryGetOrCreateQuickDocElementInfo()?.descriptionHtml?.let { html ->
        RichTextHtmlUtils.highlightAttributedParts(html)?.let { DocumentationResult.documentation(it) }
      }
    }
  }

  suspend fun resolveLink(url: String): LinkResolveResult? {
    val session = tryGetOrCreateQuickDocSession() ?: return null

    val initialInfo = session.fetchInfoByLink.startSuspending(lifetime, url)
    // Passing the lifetime explicitly means the new target never asks the provider for one.
    val target = ThinClientDocumentationTarget(provider, editorId, offset, lifetime, session, initialInfo)
    return LinkResolveResult.resolvedTarget(target)
  }
}
