/*
 * An empty interface that declares no methods for implementers to supply.
 */
package com.intellij.ide.R.license.R;

public interface LicenseChecker {
}
