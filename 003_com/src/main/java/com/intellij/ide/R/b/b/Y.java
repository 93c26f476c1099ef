/*
 * An empty interface with no methods for implementers to supply.
 */
package com.intellij.ide.R.b.b;

public interface Y {
}
