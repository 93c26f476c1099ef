package com.jetbrains.thinclient.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.ui.AncestorListenerAdapter
import javax.swing.event.AncestorEvent

// asks the host for the page's content once its panel is shown, and lets it go once hidden
internal class ThinClientRemoteConfigurableCreateComponentClosure(private val configurable: ThinClientRemoteConfigurable) : AncestorListenerAdapter() {
  override fun ancestorAdded(event: AncestorEvent) {
    configurable.isLoadingPanelVisible = true
    // Asked again each time the panel is shown, not only the first time.
    configurable.requestContent()
  }

  override fun ancestorRemoved(event: AncestorEvent) {
    configurable.isLoadingPanelVisible = false
    // The content goes only if it can; the cache may still hold it.
    configurable.disposeContentComponentIfPossible()
  }
}

// once the cache lets the content go, it is disposed unless shown
internal class ThinClientRemoteConfigurableRequestContentClosure1x1(private val configurable: ThinClientRemoteConfigurable) : () -> Unit {
  override fun invoke() = configurable.disposeContentComponentIfPossible()
}

// once the cache lets the top component go, it is disposed unless shown
internal class ThinClientRemoteConfigurableRequestTopComponentClosure1x1(private val configurable: ThinClientRemoteConfigurable) : () -> Unit {
  override fun invoke() = configurable.disposeTopComponentIfPossible()
}

// a host page with a local child page under it
internal class ThinClientCompositeConfigurableWrapper(
  private val parent: HierarchicalConfigurable,
  private val child: Configurable,
) : HierarchicalConfigurable by parent {
  /**
   * Always just the one local child; the parent's own children are not listed here.
   */
  val children: List<Configurable> get() = listOf(child)
}
