/*
 * Declares nothing of its own, adding no fields or methods to the class it extends.
 */
package com.intellij.ide.R.t;

public class Rm extends com.intellij.ide.R.G {
}
