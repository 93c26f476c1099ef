/*
 * An empty class whose instances carry nothing but their identity.
 */
package com.intellij.data.model;

public class Record {
}
