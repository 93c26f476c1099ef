/*
 * Extension-point contract whose implementations suspend to supply a termination action or null;
 * the point's name is decoded from a literal.
 */
package com.jetbrains.thinclient.termination

import com.intellij.openapi.extensions.ExtensionPointName

internal interface TerminationCustomizer {
  suspend fun getTerminationActionSuspending(): TerminationAction?
  companion object {
    val extensionPoint: ExtensionPointName<TerminationCustomizer> = ExtensionPointName.create("".decode(115, 34, 125, 95, 112, 89, 38, 40))
  }
}
