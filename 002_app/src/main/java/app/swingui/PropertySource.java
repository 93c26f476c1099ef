package app.swingui;

import java.util.Map;

/**
 * Properties read and written as nested maps under a domain.
 */
public interface PropertySource {
  Map toNestedMap(String domain);

  /**
   * The domain selects which part of the properties the map holds.
   */
  void putNested(String domain, Map map);
}
