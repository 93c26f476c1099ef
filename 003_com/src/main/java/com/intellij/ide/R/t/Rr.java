package com.intellij.ide.R.t;

/**
 * Declares nothing of its own, adding no fields or methods to the class it extends.
 */
public class Rr extends com.intellij.ide.R.G {
}
