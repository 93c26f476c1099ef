/*
 * Serves console filtering for a remote client over the protocol model. The client sends raw
 * console text and a filter kind, and the backend runs the project's stack-trace and console
 * filters over it, returning highlighter and hyperlink models whose offsets point into that text.
 * Both requests run as non-blocking read actions on the app executor and expire with the service
 * lifetime. Result items are not stored, so a navigate request reruns the same filters on the same
 * text to find its target.
 */
package com.jetbrains.rdserver.filters

import com.intellij.execution.filters.CompositeFilter
import com.intellij.execution.filters.ConsoleFilterProvider
import com.intellij.execution.filters.Filter
import com.intellij.execution.filters.Filter.ResultItem
import com.intellij.execution.impl.EditorHyperlinkSupport
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.editor.colors.CodeInsightColors
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.impl.DocumentImpl
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.unscramble.AnalyzeStacktraceUtil
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.ApplyFilterContext
import com.jetbrains.rd.ide.model.FilterHighlighterModel
import com.jetbrains.rd.ide.model.FilterHighlighterModelBase
import com.jetbrains.rd.ide.model.FilterHyperlinkModel
import com.jetbrains.rd.ide.model.FilterKind
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.core.protocolModel
import com.jetbrains.rdserver.daemon.BackendHighlighterRegistrationsHost
import com.jetbrains.rdserver.daemon.toModel

class BackendConsoleFilterHost(private val session: ClientProjectSession) : LifetimedService() {
    /**
     * Source of the ids handed out by applyFilter; it keeps growing across all calls and is never
     * reset, while navigate reuses the id the client sends back instead.
     */
    private var idCounter = 0L

    init {
        // Binding to the model happens on the UI thread, tied to the service lifetime, so the
        // handlers stop when the service is disposed.
        serviceLifetime.launchOnUi {
            bindWithModel()
        }
    }

    private fun bindWithModel() {
        val model = session.protocolModel.filterProviderModel
        model.navigate.advise(serviceLifetime) { navigationContext ->
            ReadAction.nonBlocking<Filter.ResultItem?> {
                val items = calculateItems(navigationContext.text, navigationContext.filterKind)
                // Rebuilding each model with the client's hyperlink id makes equality depend only
                // on offsets, attributes and navigability; if nothing matches, resultItem is null
                // and navigation does nothing.
                items.firstOrNull { it.createModel(navigationContext.hyperlink.id) == navigationContext.hyperlink }
            }.expireWhen { serviceLifetime.isNotAlive }.withDocumentsCommitted(session.project)
                .finishOnUiThread(ModalityState.any()) { resultItem: Filter.ResultItem? ->
                    resultItem?.hyperlinkInfo?.navigate(session.project)
                }.submit(AppExecutorUtil.getAppExecutorService())
        }
        // The handler returns the RdTask at once, and the background read action fills it in
        // later.
        model.applyFilter.set { _, filterContext: ApplyFilterContext ->
            val task = RdTask<List<FilterHighlighterModelBase>>()
            ReadAction.nonBlocking {
                // Any exception during filtering is logged, and the client receives an empty list
                // instead of an error.
                val result = runCatching {
                    buildList {
                        for (resultItem in calculateItems(
                            text = filterContext.text,
                            filterKind = filterContext.filterKind
                        )) {
                            val model = resultItem.createModel(id = idCounter++)
                            // Items whose text attributes could not be recovered yield null and
                            // are left out of the reply.
                            if (model != null) {
                                add(model)
                            }
                        }
                    }
                }.getOrLogException(LOG)
                task.set(result.orEmpty())
            }.expireWhen { serviceLifetime.isNotAlive }
                .withDocumentsCommitted(session.project)
                .submit(AppExecutorUtil.getAppExecutorService())
            task
        }

    }

    private fun calculateItems(
        text: String,
        filterKind: FilterKind
    ): MutableList<ResultItem> {
        // Wrapping the text in a read-only document gives the filters line offsets, so every
        // result offset is relative to the start of the whole text.
        val textWithHyperlinks = DocumentImpl(text, true).apply {
            setReadOnly(true)
        }

        val filter = createFilter(filterKind)
        val resultItems = mutableListOf<ResultItem>()
        for (i in 0 until textWithHyperlinks.lineCount) {
            val startOffset = textWithHyperlinks.getLineStartOffset(i)
            val line = EditorHyperlinkSupport.getLineText(textWithHyperlinks, i, true)
            // Lines where no filter matches return null and add nothing.
            resultItems += filter.applyFilter(line, startOffset + line.length)?.resultItems ?: continue
        }
        if (filter.shouldRunHeavy()) {
            // The heavy pass runs once over the whole document from offset 0, and its results are
            // appended after the per-line items.
            filter.applyHeavyFilter(textWithHyperlinks, 0, 0) {
                resultItems.addAll(it.resultItems)
            }
        }
        return resultItems
    }

    private fun createFilter(filterKind: FilterKind): CompositeFilter {
        val project = session.project
        // FilterKind.All turns on both groups. The stack-trace filters come first in the
        // composite.
        val includeStacktraceFilters = filterKind == FilterKind.StackTrace || filterKind == FilterKind.All
        val includeConsoleFilters = filterKind == FilterKind.Console || filterKind == FilterKind.All
        val stackTraceFilters = if (includeStacktraceFilters) {
            AnalyzeStacktraceUtil.EP_NAME.getExtensions(project)
        } else emptyList()
        val consoleFilters = if (includeConsoleFilters) {
            buildList {
                for (provide in ConsoleFilterProvider.FILTER_PROVIDERS.extensionList) {
                    // Each provider contributes its default filters for this project.
                    addAll(provide.getDefaultFilters(project).toList())
                }
            }
        } else emptyList()
        return CompositeFilter(project, stackTraceFilters + consoleFilters)
    }

    private fun ResultItem.createModel(id: Long): FilterHighlighterModelBase? {
        val globalScheme = EditorColorsManager.getInstance().globalScheme
        // A followed hyperlink always uses the followed-hyperlink key. Otherwise the key is
        // recovered from the item's raw highlight attributes, and it may come back null.
        val attrs = when {
            followedHyperlinkAttributes != null -> CodeInsightColors.FOLLOWED_HYPERLINK_ATTRIBUTES as TextAttributesKey
            else -> tryRecoverKey(globalScheme, highlightAttributes)
        }
        val hyperLinkInfo = hyperlinkInfo
        // A plain highlight has no fallback key, so an unrecoverable one is logged and dropped.
        if (hyperLinkInfo == null) {
            attrs
                ?: run {
                    LOG.warn("Failed to recover console text attrs key from $highlightAttributes")
                    return null
                }
            return FilterHighlighterModel(
                attributeKey = attrs.toModel(),
                id = id,
                properties = BackendHighlighterRegistrationsHost.createDefaultProperties(attrs),
                startOffset = highlightStartOffset,
                endOffset = highlightEndOffset
            )
        } else {
            val isNavigatable = hyperLinkInfo.includeInOccurenceNavigation()
            // Hyperlinks fall back to the standard hyperlink attributes key when none could be
            // recovered, so they are never dropped.
            val attrsKey = attrs ?: CodeInsightColors.HYPERLINK_ATTRIBUTES
            return FilterHyperlinkModel(
                navigatable = isNavigatable,
                attributeKey = attrsKey.toModel(),
                id = id,
                properties = BackendHighlighterRegistrationsHost.createDefaultProperties(attrsKey),
                startOffset = highlightStartOffset,
                endOffset = highlightEndOffset
            )
        }
    }

    companion object {
        private val LOG = Logger.getInstance(BackendConsoleFilterHost::class.java)
    }
}
