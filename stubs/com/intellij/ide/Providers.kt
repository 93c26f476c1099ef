// Stand-in for the host IDE platform's copy, cut, paste and delete providers, and the clipboard of project elements.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFileSystemItem
import java.nio.file.Files
import javax.swing.JComponent

interface CopyProvider {
  fun performCopy(dataContext: DataSnapshot)
}

interface CutProvider {
  fun performCut(dataContext: DataSnapshot)
}

interface PasteProvider {
  fun performPaste(dataContext: DataSnapshot)
}

interface DeleteProvider {
  fun deleteElement(dataContext: DataSnapshot)
}

// what was copied or cut last, and whether it was cut
object CopyPasteManager {
  @Volatile
  var contents: Pair<List<PsiElement>, Boolean>? = null
}

// copies, cuts and pastes the elements selected in a component
abstract class CopyPasteDelegator(val project: Project, val component: JComponent) {
  abstract fun getSelectedElements(): Array<PsiElement>

  val copyProvider: CopyProvider = object : CopyProvider {
    override fun performCopy(dataContext: DataSnapshot) {
      CopyPasteManager.contents = getSelectedElements().toList() to false
    }
  }

  val cutProvider: CutProvider = object : CutProvider {
    override fun performCut(dataContext: DataSnapshot) {
      CopyPasteManager.contents = getSelectedElements().toList() to true
    }
  }

  // copies or moves the files of the clipboard into the selected folder
  val pasteProvider: PasteProvider = object : PasteProvider {
    override fun performPaste(dataContext: DataSnapshot) {
      val target = getSelectedElements().filterIsInstance<PsiDirectory>().firstOrNull() ?: return
      val (elements, cut) = CopyPasteManager.contents ?: return
      // Copied or moved directly, not through the platform's refactorings.
      elements.filterIsInstance<PsiFileSystemItem>().forEach { item ->
        val source = item.virtualFile.toNioPath
        val destination = target.virtualFile.toNioPath.resolve(source.fileName)
        if (cut) Files.move(source, destination) else Files.copy(source, destination)
      }
      if (cut) CopyPasteManager.contents = null
    }
  }
}

interface IdeView {
  val directories: Array<PsiDirectory>

  /**
   * Several directories give null here; the platform would ask which.
   */
  fun getOrChooseDirectory(): PsiDirectory? = directories.singleOrNull()
}
