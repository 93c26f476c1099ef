package app.swingui;

import java.util.Iterator;

/**
 * Represents an Item container. 
 */
public interface ItemList extends Item {
  
  /**
   * Number of items.
   */
  int size();

  /**
   * Gets the item at the given index.
   */
  Item get(int index);

  /**
   * Returns an iterator over the items of this list.
   */
  Iterator iterator();
  
}
