/*
 * Wraps a HashMap; get gives null for an absent key and for a null value alike.
 */
package app.data;

import java.util.HashMap;
import java.util.Map;

/** Maps keys to values. */
public class ValueMap {
  private final Map<Object, Object> values = new HashMap<>();

  public Object get(Object key) {
    return this.values.get(key);
  }
}
