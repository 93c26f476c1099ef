// Stand-in for the rd protocol's console filter model: the client asks for the highlights of text and follows links.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdAsyncCall
import com.jetbrains.rd.util.reactive.Signal

enum class FilterKind { Console, StackTrace, All }

data class TextAttributesKeyModel(val externalName: String)

// how the client lays a highlighter over its text
data class HighlighterPropertiesModel(val layer: Int, val greedyToLeft: Boolean, val greedyToRight: Boolean)

sealed class FilterHighlighterModelBase {
  abstract val attributeKey: TextAttributesKeyModel
  abstract val id: Long
  abstract val properties: HighlighterPropertiesModel
  abstract val startOffset: Int
  abstract val endOffset: Int
}

data class FilterHighlighterModel(
  override val attributeKey: TextAttributesKeyModel,
  override val id: Long,
  override val properties: HighlighterPropertiesModel,
  override val startOffset: Int,
  override val endOffset: Int,
) : FilterHighlighterModelBase()

data class FilterHyperlinkModel(
  val navigatable: Boolean,
  override val attributeKey: TextAttributesKeyModel,
  override val id: Long,
  override val properties: HighlighterPropertiesModel,
  override val startOffset: Int,
  override val endOffset: Int,
) : FilterHighlighterModelBase()

data class ApplyFilterContext(val text: String, val filterKind: FilterKind)

data class NavigationContext(val text: String, val filterKind: FilterKind, val hyperlink: FilterHyperlinkModel)

class FilterProviderModel {
  val navigate: Signal<NavigationContext> = Signal()
  val applyFilter: RdAsyncCall<ApplyFilterContext, List<FilterHighlighterModelBase>> = RdAsyncCall()
}

private val filterProviderModels = java.util.WeakHashMap<ProjectSessionModel, FilterProviderModel>()

val ProjectSessionModel.filterProviderModel: FilterProviderModel
  get() = synchronized(filterProviderModels) { filterProviderModels.getOrPut(this) { FilterProviderModel() } }
