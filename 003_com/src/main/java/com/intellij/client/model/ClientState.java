/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.intellij.client.model;

public class ClientState {
}
