// Stand-in for the host IDE platform's bindings: a bound value.
package com.intellij.binding.model;

public interface BindingValue {
}
