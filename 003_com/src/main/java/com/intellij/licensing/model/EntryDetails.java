/*
 * Declares an empty licensing-model class with no fields or methods.
 */
package com.intellij.licensing.model;

public class EntryDetails {
}
