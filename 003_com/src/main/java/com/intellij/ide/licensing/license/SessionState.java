/*
 * An empty public class declaring no fields, constructors or methods.
 */
package com.intellij.ide.licensing.license;

public class SessionState {
}
