/*
 * performAction calls the supplier given at construction each time and returns whatever stage it
 * yields, with nothing cached. A null supplier fails only on the first call, with a
 * NullPointerException.
 */
package com.intellij.ide.R.license.R;

import com.intellij.ide.core.settings.model.BindingModel;
import com.intellij.ide.pages.settings.model.PageController;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

// binds a licence card's components to its page
public class ComponentBinding extends PageController implements BindingModel {
  private final Supplier<CompletionStage<?>> action;

  public ComponentBinding(Supplier<CompletionStage<?>> action) {
    this.action = action;
  }

  public CompletionStage<?> performAction() {
    return action.get();
  }
}
