package diagram.base;

import java.util.IdentityHashMap;
import java.util.Map;

/** Maps items to int values; an item without a value reads as 0. */
public class ItemMap {
  /**
   * Keys by identity: equal but distinct items keep separate values.
   */
  private final Map<Object, Integer> values = new IdentityHashMap<>();

  public void setInt(Object item, int value) {
    values.put(item, value);
  }

  public int getInt(Object item) {
    Integer value = values.get(item);
    return value != null ? value : 0;
  }
}
