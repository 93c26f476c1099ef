/*
 * Reads a popup's items from its list, table or tree each time they are needed, and turns the
 * indices a client selects or picks into those items for the callbacks set on it. The other fields
 * are options that the setters fill for other code to read. modifySettings changes the popup
 * settings only for a tree, making it resizable.
 */
package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.util.Consumer
import com.intellij.util.Function
import java.awt.Font
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree

// the items of a list, table or tree popup as a client shows them, and what happens when the client picks one
class BeListPopupContentProvider<T>(val component: JComponent) {
  private var itemChosen: Consumer<in T>? = null
  private var itemsChosen: Consumer<in Set<T>>? = null
  private var itemChosenRunnable: Runnable? = null
  private var itemSelected: Consumer<in T>? = null

  var namer: Function<in T & Any, out String?>? = null; private set
  var filterAlwaysVisible = false; private set
  var autoSelectIfEmpty = true; private set
  var shouldScrollToPreselectedValue = true; private set
  var font: Font? = null; private set
  var closeOnEnter = true; private set
  var autoselectOnMove = false; private set

  fun modifySettings(settings: BePopupSettings) {
    if (component is JTree) settings.setResizable(true)
  }

  fun setItemChosenCallBack(callback: Consumer<in T>) { itemChosen = callback }
  fun setItemsChosenCallBack(callback: Consumer<in Set<T>>) { itemsChosen = callback }
  fun setItemChosenRunnable(runnable: Runnable) { itemChosenRunnable = runnable }
  fun setItemSelectedCallback(callback: Consumer<in T>?) { itemSelected = callback }
  fun setNamerForFiltering(value: Function<in T & Any, out String?>?) { namer = value }
  fun setFilterAlwaysVisible(value: Boolean) { filterAlwaysVisible = value }
  fun setAutoSelectIfEmpty(value: Boolean) { autoSelectIfEmpty = value }
  fun setShouldScrollToPreselectedValue(value: Boolean) { shouldScrollToPreselectedValue = value }
  fun setFont(value: Font?) { font = value }
  fun setCloseOnEnter(value: Boolean) { closeOnEnter = value }
  fun setAutoselectOnMove(value: Boolean) { autoselectOnMove = value }

  // the items, in order
  @Suppress("UNCHECKED_CAST")
  val items: List<T>
    get() = when (component) {
      is JList<*> -> (0 until component.model.size).map { component.model.getElementAt(it) as T }
      is JTable -> (0 until component.rowCount).map { component.getValueAt(it, 0) as T }
      is JTree -> (0 until component.rowCount).map { component.getPathForRow(it).lastPathComponent as T }
      else -> emptyList()
    }

  fun select(index: Int) {
    // An index out of range is ignored, and nothing happens without a selection callback.
    items.getOrNull(index)?.let { item -> itemSelected?.consume(item) }
  }

  // the client picked the items at the indices
  fun choose(indices: List<Int>) {
    // Items are read again for each index, and out-of-range indices are dropped; for example,
    // indices [2, 9] on three items give only the third.
    val chosen = indices.mapNotNull { items.getOrNull(it) }
    if (chosen.isEmpty()) return
    // The single-item callback gets only the first pick, the set callback gets all distinct picks,
    // and then the runnable runs.
    itemChosen?.consume(chosen.first())
    itemsChosen?.consume(chosen.toSet())
    itemChosenRunnable?.run()
  }
}
