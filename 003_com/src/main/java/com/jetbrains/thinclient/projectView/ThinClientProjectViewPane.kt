/*
 * Provides a project view pane whose id, title, icon, popup actions and tree content all come from
 * the binding's model. ThinClientTreeModel supplies the nodes, and AsyncTreeModel wraps it for the
 * JTree that createComponent builds on its first call. Refresh and selection calls do nothing, or
 * are rejected, until that tree exists. Selection works by tree visitors: an element is found by
 * node id, with the select-in target used as a fallback when a file is given. A private companion
 * turns keyed arguments into the strings used for the tree name, popup place, registry flag and
 * debug text.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.icons.AllIcons
import com.intellij.ide.actions.OpenInRightSplitActionProvider
import com.intellij.ide.dnd.DnDManager
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.PopupHandler
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.TreeUIHelper
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.RestoreSelectionListener
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.EditSourceOnDoubleClickHandler
import com.intellij.util.application
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import java.awt.event.MouseEvent
import java.awt.event.MouseListener
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath

class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding) : AbstractProjectViewPane(binding.project),
                                                                                  AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect {
  private val myTreeModel = ThinClientTreeModel(binding)
  /**
   * Wraps the tree model for asynchronous loading and takes this pane as its parent disposable, so
   * it is released together with the pane.
   */
  private val myAsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)

  /**
   * Built once and kept; later createComponent calls refresh its UI instead of building a new
   * scroll pane.
   */
  private var myPanel: JComponent? = null
  override fun getId() = binding.model.id
  override fun getWeight() = binding.model.weight
  override fun getTitle() = binding.model.name
  /**
   * Falls back to the generic project tool window icon when the model supplies none.
   */
  override fun getIcon(): Icon = binding.model.icon?.fromModel() ?: AllIcons.Toolwindows.ToolWindowProject

  /**
   * Each view-option capability the base pane asks about is reported as unsupported for this pane.
   */
  override fun supportsManualOrder(): Boolean = false
  override fun supportsAbbreviatePackageNames(): Boolean = false
  override fun supportsCompactDirectories(): Boolean = false
  override fun supportsFlattenModules(): Boolean = false
  override fun supportsHideEmptyMiddlePackages(): Boolean = false
  override fun supportsShowExcludedFiles(): Boolean = false
  override fun supportsShowLibraryContents(): Boolean = false
  override fun supportsShowModules(): Boolean = false
  override fun supportsFoldersAlwaysOnTop(): Boolean = false
  override fun supportsSortByType(): Boolean = false
  override fun supportsSortByTime(): Boolean = false

  val model: ThinClientTreeModel
    get() = myTreeModel
  /**
   * One instance is both returned by createSelectInTarget and used by selectCB's file fallback.
   */
  val selectInTarget = ThinClientProjectViewSelectInTarget(this)
  override fun createSelectInTarget(): ThinClientProjectViewSelectInTarget = selectInTarget

  /**
   * Holds the tree once it is created and goes back to null on dispose, so observers can follow
   * the tree's lifetime.
   */
  val treeProperty = Property<JTree?>(null)

  override fun createComponent(): JComponent {
    // Tree setup runs only on the first call, so listeners, actions and DnD registrations are
    // never installed twice.
    if (myTree == null) {
      myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
      // The tree name is the pane id followed by a decoded suffix.
      myTree.name = id + decryptString(1845639871, -1845649764, 132274557129756L.toInt())
      myTree.isRootVisible = false
      myTree.showsRootHandles = true
      TreeUtil.installActions(myTree)
      ToolTipManager.sharedInstance().registerComponent(myTree)
      object : EditSourceOnDoubleClickHandler.TreeMouseListener(myTree) {}.installOn(myTree)

      initTreeHandlers()
      enableDnD()

      TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)
      treeProperty.set(myTree)

      myTree.addMouseListener(object : MouseListener {
        override fun mouseClicked(e: MouseEvent?) {}
        override fun mousePressed(e: MouseEvent?) {
          e?.let {
            val tree = e.component
            // A press outside the tree's bounds clears the selection; for example, y equal to the
            // tree height already counts as outside, because valid rows are 0 through height - 1.
            if (e.x < 0 || e.y < 0 || e.x >= tree.width || e.y >= tree.height) {
              (tree as? JTree)?.selectionPath = null
            }
          }
        }

        override fun mouseReleased(e: MouseEvent?) {}
        override fun mouseEntered(e: MouseEvent?) {}
        override fun mouseExited(e: MouseEvent?) {}
      })
      // Lets the tree restore a sensible selection when the selected rows are removed by a model
      // update.
      myTree.addTreeSelectionListener(RestoreSelectionListener())

      // The popup menu content comes from the model's action group, and the decoded string is the
      // place passed to the popup handler.
      PopupHandler.installPopupMenu(getTree(), binding.model.popupActionGroup,
                                    decryptString(1845639864, 1845629448, 132274557129756L.toInt()))
    }

    if (myPanel == null) {
      myPanel = ScrollPaneFactory.createScrollPane(myTree)
    }
    else {
      SwingUtilities.updateComponentTreeUI(myPanel)
    }
    return myPanel!!
  }

  override fun dispose() {
    // The property is cleared before base disposal, so observers drop the tree before it is torn
    // down.
    treeProperty.set(null)
    super.dispose()
  }

  private fun initTreeHandlers() {
    // Escape clears the cut marker and reloads the tree from the root so the cut marking
    // disappears; it is enabled only while something is marked.
    object : DumbAwareAction() {
      override fun getActionUpdateThread() = ActionUpdateThread.EDT
      override fun actionPerformed(e: AnActionEvent) {
        ThinClientCopyPasteProvider.cutMarker.clear()
        updateFromRoot()
      }

      override fun update(e: AnActionEvent) {
        e.presentation.isEnabled = ThinClientCopyPasteProvider.cutMarker.any()
      }
    }.registerCustomShortcutSet(CommonShortcuts.ESCAPE, getTree())

    // Enter navigates to the navigatable IDs of the selection with focus, and is disabled when
    // there are none.
    object : DumbAwareAction() {
      override fun getActionUpdateThread() = ActionUpdateThread.EDT
      override fun actionPerformed(e: AnActionEvent) {
        binding.navigate(e.getNavigatableIDs(), true)
      }

      override fun update(e: AnActionEvent) {
        e.presentation.isEnabled = e.getNavigatableIDs().isNotEmpty()
      }
    }.registerCustomShortcutSet(CommonShortcuts.ENTER, getTree())
  }

  override fun uiDataSnapshot(sink: DataSink) {
    super.uiDataSnapshot(sink)
    sink.set(PlatformDataKeys.DELETE_ELEMENT_PROVIDER, ThinClientCopyPasteProvider)
    sink.set(PlatformDataKeys.COPY_PROVIDER, ThinClientCopyPasteProvider)
    sink.set(PlatformDataKeys.CUT_PROVIDER, ThinClientCopyPasteProvider)
    sink.set(PlatformDataKeys.PASTE_PROVIDER, ThinClientCopyPasteProvider)
    val selectedNodes = this.selectedNodes
    val selectedVirtualFiles = this.selectedVirtualFiles
    // The single item is set only when exactly one node is selected; with zero or two or more
    // nodes the key gets null.
    sink.set(PlatformCoreDataKeys.SELECTED_ITEM, selectedNodes.singleOrNull() as Any?)
    sink.set(PlatformCoreDataKeys.SELECTED_ITEMS, selectedNodes)
    sink.set(CommonDataKeys.VIRTUAL_FILE, selectedVirtualFiles.singleOrNull())
    // An empty file array becomes null, so the key is left unset rather than given an empty array.
    sink.set(CommonDataKeys.VIRTUAL_FILE_ARRAY, selectedVirtualFiles.ifEmpty { null })

    // Opening in the right split is always offered, and the provider always reports success after
    // handing the IDs to the binding.
    sink.set(OpenInRightSplitActionProvider.DATA_KEY, object : OpenInRightSplitActionProvider {
      override fun canOpenInRightSplit(e: AnActionEvent) = true

      override fun openInRightSplit(e: AnActionEvent): Boolean {
        binding.navigate(e.getNavigatableIDs(), requestFocus = true, openInRightSplit = true)
        return true
      }
    })
  }

  protected open fun enableDnD() {
    // Drag and drop is enabled only when all three checks pass: a non-headless environment, DnD
    // allowed by the model, and the decoded registry flag on. Otherwise the tree is left
    // untouched.
    if (application.isHeadlessEnvironment)
      return
    if (!binding.model.dndEnabled)
      return
    if (!Registry.`is`(decryptString(-1014478505, -1014480881, 35992840431609L.toInt())))
      return
    myTree.dragEnabled = true
    val target = ThinClientDnDTarget(this)
    val source = ThinClientDnDSource(this)
    val dnd = DnDManager.getInstance()
    dnd.registerSource(source, myTree)
    dnd.registerTarget(target, myTree)
  }

  /**
   * The restoreExpandedPaths flag is ignored; every root update goes through the same
   * invalidation.
   */
  override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback = updateFromRoot()
  fun updateFromRoot(): ActionCallback {
    // Before createComponent there is no tree to update, so the call is rejected.
    if (myTree == null) {
      return ActionCallback.REJECTED
    }
    myTreeModel.invalidate()
    return ActionCallback.DONE
  }

  /**
   * Collects every path already loaded, because passing false to accept loads nothing new. Once
   * that visit finishes, those rows are refreshed without structural changes.
   */
  fun updatePresentationsFromRoot() {
    if (myTree == null) return
    myTreeModel.runOrInvokeLater {
      val list = mutableListOf<TreePath>()
      myAsyncTreeModel.accept(TreeVisitor {
        list.add(it)
        TreeVisitor.Action.CONTINUE
      }, false).onSuccess {
        myTreeModel.refresh(list, false)
      }
    }
  }

  fun refresh(visitor: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
    myTreeModel.runOrInvokeLater {
      // The visitor picks a single path; when it finds none, nothing is refreshed. The structure
      // flag decides whether children are reloaded or only presentations updated.
      val path = myAsyncTreeModel.accept(visitor, allowLoading)
      path.onSuccess {
        it?.let {
          myTreeModel.refresh(listOf(it), structure)
        }
      }
    }
  }

  override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {
    selectCB(element, file, requestFocus)
  }

  override fun selectCB(element: Any?, file: VirtualFile?, requestFocus: Boolean): ActionCallback {
    // Non-node elements skip the id lookup and get a cancelled promise, so onSuccess cannot mark
    // the callback done for them.
    val callback = ActionCallback()
    ((element as? ThinClientProjectViewNode)?.id?.let {
      select(it, requestFocus)
    } ?: Promises.cancelledPromise()).onSuccess {
      callback.setDone()
    }.onError {
      // When selecting by id fails, a given file is tried through the select-in target; without a
      // file the callback is rejected.
      if (file == null) {
        callback.setRejected()
      }
      else {
        selectInTarget.selectIn(myProject, file, requestFocus).onSuccess {
          callback.setDone()
        }.onError {
          callback.setRejected()
        }
      }
    }
    return callback
  }

  fun select(id: Int, requestFocus: Boolean): Promise<TreePath> {
    val visitor = ThinClientTreeVisitor(binding.model, id)
    // The message is built lazily, so the decoded strings are produced only when debug logging is
    // on.
    LOG.debug {
      decryptString(44895792, 44897130, 73598514667650L.toInt()) + id +
      decryptString(44895793, 44922334, 73598514667650L.toInt()) + requestFocus
    }
    return select(visitor, requestFocus)
  }

  fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath> {
    // The tree expands down to the visited path. A null result leaves the selection as it was, and
    // focus moves only when requested.
    return TreeUtil.promiseMakeVisible(getTree(), visitor).onSuccess {
      if (it == null) return@onSuccess
      TreeUtil.selectPath(getTree(), it)
      if (requestFocus) {
        getTree().requestFocus()
      }
    }
  }

  private val selectedNodes: Array<AbstractTreeNode<*>>
    get() = super.getSelectedNodes(AbstractTreeNode::class.java).toTypedArray()

  /**
   * Nodes that are not ThinClientProjectViewNode or have no virtual file are dropped, so this
   * array can be shorter than selectedNodes.
   */
  private val selectedVirtualFiles: Array<VirtualFile>
    get() = selectedNodes.mapNotNull { (it as? ThinClientProjectViewNode)?.virtualFile }.toTypedArray()

  private companion object {
    // XOR keys applied to every segment of the packed string data
    private val SEGMENT_KEYS = intArrayOf(54, 92, 112, 43, 64, 81, 124)

    // Substitution table selected by the first character of an encoded string
    private val CHAR_KEYS = intArrayOf(
      104, 3, 44, 242, 24, 71, 169, 189, 130, 230,
      204, 28, 215, 50, 167, 158, 210, 164, 66, 238,
      46, 91, 187, 117, 178, 190, 80, 111, 96, 170,
      89, 239, 211, 26, 219, 9, 235, 184, 194, 166,
      201, 20, 244, 78, 109, 55, 183, 115, 220, 43,
      108, 118, 10, 217, 154, 175, 100, 240, 95, 221,
      200, 181, 79, 73, 92, 137, 216, 93, 68, 7,
      128, 252, 97, 12, 222, 70, 8, 5, 42, 162,
      61, 145, 59, 177, 81, 16, 156, 196, 11, 33,
      62, 192, 45, 134, 203, 40, 155, 125, 140, 176,
      234, 86, 106, 225, 121, 208, 57, 14, 193, 132,
      114, 82, 139, 17, 168, 129, 250, 157, 51, 152,
      163, 136, 144, 245, 37, 246, 160, 213, 87, 41,
      65, 112, 94, 233, 174, 74, 76, 247, 228, 229,
      63, 21, 56, 18, 29, 171, 49, 143, 122, 161,
      202, 48, 212, 23, 13, 142, 58, 198, 151, 47,
      31, 39, 138, 236, 110, 191, 148, 69, 127, 27,
      209, 173, 214, 223, 205, 90, 83, 218, 119, 227,
      150, 34, 77, 6, 32, 53, 141, 185, 133, 126,
      103, 165, 67, 243, 88, 60, 84, 149, 179, 85,
      15, 98, 153, 226, 195, 35, 199, 116, 146, 207,
      99, 4, 251, 102, 135, 237, 25, 186, 123, 206,
      197, 38, 19, 172, 255, 0, 52, 72, 248, 131,
      113, 254, 147, 249, 22, 120, 2, 54, 107, 241,
      64, 159, 124, 182, 75, 231, 105, 188, 30, 36,
      180, 253, 224, 1, 101, 232
    )

    // Both arrays have 25 slots and share indices: the first holds unpacked segments, the second
    // is filled lazily by decryptString.
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      // Unpacks length-prefixed segments from two data blocks
      val strings = arrayOfNulls<String>(25)
      var count = 0
      var data = ""
      var length = data.length
      var segmentLength = 7
      var position = -1
      var secondPart = false
      // Each pass takes one segment, and the character right after it gives the next segment's
      // length. When a block is used up, the second block is read once with a starting length of
      // 4.
      while (true) {
        position++
        val chars = data.substring(position, minOf(position + segmentLength, length)).toCharArray()
        for (index in chars.indices) {
          // The key cycles every 7 characters; for example, the character at index 8 uses key 92,
          // so its mask is 40 xor 92 = 116.
          chars[index] = (chars[index].code xor (40 xor SEGMENT_KEYS[index % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        position += segmentLength
        if (position < length) {
          segmentLength = data[position].code
          continue
        }
        if (secondPart) break
        data = ""
        length = data.length
        segmentLength = 4
        position = -1
        secondPart = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(25)
    }

    // Decodes and caches the string selected by the given keys
    private fun decryptString(indexKey: Int, charKey: Int, seed: Int): String {
      // Only the low 16 bits of the combined keys select the slot.
      val index = (indexKey xor seed xor 0xffffaea0.toInt()) and 0xffff
      // Each slot is decoded once; later calls return the cached string.
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The shift comes from the table entry at the low byte of the segment's first character.
        val shift = CHAR_KEYS[chars[0].code and 0xff]
        val mixed = charKey xor seed
        // Subtracting the shift can go negative, and adding 256 wraps it back into 0..255; for
        // example, a low byte of 10 with shift 30 gives -20 + 256 = 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd-position key starts from the second byte of the mixed value and wraps the same
        // way.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys. After each character, its key is rotated right
        // by 3 within 8 bits and XORed with the character just produced, so characters must be
        // processed in order.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The result is interned and stored in the cache slot before it is returned.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
