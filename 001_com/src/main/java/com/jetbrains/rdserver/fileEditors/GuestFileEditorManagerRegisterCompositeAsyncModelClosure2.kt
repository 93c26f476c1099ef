package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.vfs.VirtualFile

// Supplies the file the composite model is registered for.
internal class GuestFileEditorManagerRegisterCompositeAsyncModelClosure2(
  private val file: VirtualFile,
) : suspend () -> VirtualFile {
  override suspend fun invoke(): VirtualFile = file
}
