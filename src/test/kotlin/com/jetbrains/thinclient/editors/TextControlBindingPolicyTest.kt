/*
 * Checks that the thin client's editor binding policy answers YES only once an editor carries the
 * BIND_TO_BACKEND flag.
 */
package com.jetbrains.thinclient.editors

import com.intellij.ide.plugins.PluginDescriptor
import com.intellij.ide.rpc.BIND_TO_BACKEND
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.util.ThreeState
import com.jetbrains.rdclient.editors.FrontendTextControlBindingPolicy
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TextControlBindingPolicyTest {
  @Test
  fun `an editor bound to the backend is bound, any other is left to the other policies`() {
    // The policy is built from its class name through the plug-in descriptor and cast to the
    // frontend policy interface.
    val policy = PluginDescriptor.instantiate("com.jetbrains.thinclient.editors.ThinClientFileTypeEditorBindingPolicy")
      as FrontendTextControlBindingPolicy
    val editor = Editor(Document("text"), null)
    // UNSURE, not NO, so the decision for an unflagged editor falls to other policies.
    assertEquals(ThreeState.UNSURE, policy.shouldBind(editor))
    editor.putUserData(BIND_TO_BACKEND, true)
    assertEquals(ThreeState.YES, policy.shouldBind(editor))
  }
}
