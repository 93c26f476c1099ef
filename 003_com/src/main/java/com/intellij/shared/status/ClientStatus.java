/*
 * Declares an empty shared-status class with no fields or methods.
 */
package com.intellij.shared.status;

public class ClientStatus {
}
