/*
 * Adds no fields, constructors or methods to the class it extends.
 */
package com.intellij.ide.R.t;

public class k3 extends com.intellij.b.b.R {
}
