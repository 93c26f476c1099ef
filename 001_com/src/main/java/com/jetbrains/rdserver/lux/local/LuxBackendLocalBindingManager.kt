package com.jetbrains.rdserver.lux.local

import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import java.awt.Container
import javax.swing.JComponent

enum class AcceptBehavior { ACCEPT_SKIP_SUBTREE, DO_NOT_ACCEPT }

// what a component of a streamed window is shown as on the client, and the component it replaces there
class BindingInfo(val model: LxLocalComponent, val hostComponent: JComponent)

// shows some components of a streamed window as the client's own controls
interface LuxBackendLocalBinder {
  fun accept(component: JComponent, adapter: LuxComponentAdapter): AcceptBehavior

  fun bind(lifetime: Lifetime, component: JComponent, adapter: LuxComponentAdapter): BindingInfo?
}

object LuxBackendLocalBindingManager {
  private val binders: List<LuxBackendLocalBinder> = listOf(LuxBackendLocalBeControlBinder())

  // each component that a binder accepts becomes a local component of the window; its children are not looked at
  fun bindLocalComponentsIfNeeded(lifetime: Lifetime, adapter: LuxComponentAdapter) {
    fun visit(container: Container) {
      for (child in container.components) {
        val component = child as? JComponent
        // The first binder that accepts wins, and the rest are not asked.
        val binder = component?.let { c -> binders.firstOrNull { it.accept(c, adapter) == AcceptBehavior.ACCEPT_SKIP_SUBTREE } }
        if (component != null && binder != null) {
          // A null binding adds no local component, and the component's children are still
          // skipped.
          binder.bind(lifetime, component, adapter)?.let { adapter.addLocalComponent(lifetime, it.model) }
        }
        else if (child is Container) {
          visit(child)
        }
      }
    }
    // The window itself is never offered to binders, only what it contains.
    visit(adapter.window)
  }
}
