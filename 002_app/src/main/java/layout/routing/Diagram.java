package layout.routing;

import java.util.Map;

/** The diagram being routed: the insets its nodes keep free. */
public class Diagram {
  private final Map<Object, Insets> insets;

  /**
   * The map is kept as passed, not copied, so later changes to it show through.
   */
  public Diagram(Map<Object, Insets> insets) {
    this.insets = insets;
  }

  /**
   * Returns null for a node the map lacks; Insets.of turns that into NONE.
   */
  Insets getInsets(Object node) {
    return insets.get(node);
  }
}
