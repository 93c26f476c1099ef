/*
 * Declares an empty crypto-package class with no fields or methods.
 */
package com.jetbrains.codewithme.crypto;

public class ConfigEntry {
}
