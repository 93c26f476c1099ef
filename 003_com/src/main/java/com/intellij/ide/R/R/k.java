/*
 * An unchecked exception type that adds no fields, constructors or methods.
 */
package com.intellij.ide.R.R;

public class k extends RuntimeException {
}
