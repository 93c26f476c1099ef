/*
 * Declares an empty registration-model class with no fields or methods.
 */
package com.intellij.registration.model;

public class LicenseData {
}
