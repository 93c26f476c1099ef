package com.intellij.ide.R.settings.panels;

import com.intellij.ide.coroutines.Item;

import javax.swing.JList;
import javax.swing.ListModel;

// the list of licence items a page offers
public class SelectableList extends JList<Item> {
  @SuppressWarnings("unchecked")
  public SelectableList(long key, Object model, Object lock) {
    // key and lock are ignored; model must be a ListModel or the cast throws.
    super((ListModel<Item>) model);
  }

  /**
   * Does nothing; the list is unchanged by this call.
   */
  public void setExpandableItemsEnabled(boolean enabled) {
  }
}
