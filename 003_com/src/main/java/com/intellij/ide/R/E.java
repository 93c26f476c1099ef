/*
 * An unchecked exception type with no members of its own.
 */
package com.intellij.ide.R;

public class E extends RuntimeException {
}
