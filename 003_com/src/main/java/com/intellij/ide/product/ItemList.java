/*
 * An empty public class declaring no fields, constructors or methods.
 */
package com.intellij.ide.product;

public class ItemList {
}
