package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.CopyPasteDelegator
import com.intellij.ide.DeleteProvider
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import java.nio.file.DirectoryNotEmptyException
import java.nio.file.Files
import javax.swing.JComponent

// copies, cuts and pastes the elements of a client's project-view selection
internal class BackendProjectViewDataProviderDataSnapshotDelegatorClosure(
  private val nodes: List<ProjectViewNode<*>>?,
  private val provider: BackendProjectViewDataProvider,
  project: Project,
  component: JComponent,
) : CopyPasteDelegator(project, component) {
  /**
   * Node values that are not PSI elements are skipped. Null nodes give an empty selection.
   */
  override fun getSelectedElements(): Array<PsiElement> = nodes.orEmpty().mapNotNull { it.value as? PsiElement }.toTypedArray()
}

// deletes the selected files and empty folders
internal object BackendProjectViewDeleteElementProvider : DeleteProvider {
  override fun deleteElement(dataContext: DataSnapshot) {
    // If the snapshot has no file array, nothing is deleted.
    dataContext[PlatformDataKeys.VIRTUAL_FILE_ARRAY]?.forEach {
      try {
        // A file that is already gone is not an error. Any I/O error other than a non-empty folder
        // ends the loop, so later files stay in place.
        Files.deleteIfExists(it.toNioPath)
      }
      catch (e: DirectoryNotEmptyException) {
        // folders that are not empty are kept
      }
    }
  }
}
