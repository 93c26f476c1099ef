package com.intellij.ide.core.settings.model;

// the model a settings card is bound to
public interface BindingModel {
}
