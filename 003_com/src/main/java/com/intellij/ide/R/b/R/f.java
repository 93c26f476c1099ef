/*
 * An empty interface with no methods for implementers to supply.
 */
package com.intellij.ide.R.b.R;

public interface f {
}
