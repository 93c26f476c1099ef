/*
 * Keeps the given collection itself, not a copy, and itemsOf returns that same collection.
 */
package app.swingui;

import java.util.Collection;

/**
 * Holds items.
 */
class ItemContainer {
  private final Collection items;

  ItemContainer(Collection items) {
    this.items = items;
  }

  static Collection itemsOf(ItemContainer container) {
    return container.items;
  }
}
