package com.intellij.ide.coroutines;

// a licence handler that stands behind a proxy binding
public interface ProxyHandler {
}
