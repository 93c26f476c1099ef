/*
 * An unchecked exception type that adds no fields, constructors or methods.
 */
package com.intellij.b.e.b;

public class k extends RuntimeException {
}
