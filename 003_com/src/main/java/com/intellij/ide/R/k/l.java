/*
 * An empty generic class with no fields or methods.
 */
package com.intellij.ide.R.k;

public class l<T> {
}
