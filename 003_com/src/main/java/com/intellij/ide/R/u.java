/*
 * An empty interface with no methods; RG implements it, so it serves only as a type marker.
 */
package com.intellij.ide.R;

public interface u {
}
