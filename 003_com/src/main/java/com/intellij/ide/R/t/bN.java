/*
 * An empty public class declaring no fields, constructors or methods.
 */
package com.intellij.ide.R.t;

public class bN {
}
