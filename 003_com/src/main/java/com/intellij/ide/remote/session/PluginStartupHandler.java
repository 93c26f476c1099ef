/*
 * Holds the fixed description of a plug-in's start-up entry (its category, name, item, item key,
 * entry and text) and leaves it to subclasses how describe renders an item.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.R.pluginlist.Key2;
import com.intellij.ide.coroutines.EntryDescription;
import com.intellij.ide.coroutines.Item;
import com.intellij.ide.support.text.Category;

// describes a plug-in's start-up entry to the user
public abstract class PluginStartupHandler {
  private final long key;
  private final Category category;
  private final String name;
  private final Item item;
  private final Key2 itemKey;
  private final EntryDescription entry;
  private final byte keySuffix;
  private final String text;

  protected PluginStartupHandler(long key, Category category, String name, Item item, Key2 itemKey, EntryDescription entry, byte keySuffix,
                                 String text) {
    this.key = key;
    this.category = category;
    this.name = name;
    this.item = item;
    this.itemKey = itemKey;
    this.entry = entry;
    this.keySuffix = keySuffix;
    this.text = text;
  }

  /**
   * The item is passed in rather than read from the field, so a subclass may describe an item
   * other than the stored one.
   */
  public abstract String describe(long seed, Item item);
}
