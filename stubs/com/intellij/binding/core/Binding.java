// Stand-in for the host IDE platform's bindings: a binding a licence handler gives.
package com.intellij.binding.core;

public interface Binding {
}
