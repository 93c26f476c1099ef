/*
 * An empty class whose instances carry nothing but their identity.
 */
package com.intellij.ide.R.b.R;

public class F {
}
