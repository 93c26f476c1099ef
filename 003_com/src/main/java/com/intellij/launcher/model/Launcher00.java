/*
 * Declares an empty launcher-model class with no fields or methods.
 */
package com.intellij.launcher.model;

public class Launcher00 {
}
