/*
 * Declares an empty public class with no fields or methods.
 */
package com.jetbrains.b.b;

public class g {
}
