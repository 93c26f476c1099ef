/*
 * Checked exception type that adds nothing to what Exception provides.
 */
package com.intellij.crypt.text;

public class DecryptionException extends Exception {
}
