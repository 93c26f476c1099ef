/*
 * An unchecked exception with only the implicit no-argument constructor, so it carries no message
 * or cause.
 */
package com.intellij.ide.R.t;

public class m extends RuntimeException {
}
