package diagram.util;

import diagram.base.ItemMap;

/** Makes the maps of the diagram library. */
public final class Maps {
  public static ItemMap createItemMap() {
    // Every call returns a new, empty map; nothing is shared.
    return new ItemMap();
  }
}
