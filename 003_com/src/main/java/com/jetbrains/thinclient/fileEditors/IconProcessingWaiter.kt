package com.jetbrains.thinclient.fileEditors

import com.intellij.openapi.fileEditor.impl.EditorComposite

/**
 * Waits until the editor composite is available.
 */
internal suspend fun waitForIconProcessing(composite: EditorComposite) {
  composite.waitForAvailable()
}
