package app.graphml.serializers;

import java.awt.geom.Rectangle2D;

import org.w3c.dom.NamedNodeMap;

/** Reads a node's box from the x, y, width and height attributes of an element. */
class NodeBoundsParser {
  /**
   * Reused by every parse, and handed out as is by getBounds.
   */
  private final Rectangle2D bounds = new Rectangle2D.Double();

  /** False if an attribute is missing or not a number. */
  boolean parse(NamedNodeMap attributes) {
    try {
      // setRect runs only after all four values parse, so a failed parse leaves the box unchanged.
      // A missing attribute makes getNamedItem return null, and that NullPointerException is
      // caught below.
      this.bounds.setRect(value(attributes, "x"), value(attributes, "y"), value(attributes, "width"), value(attributes, "height"));
      return true;
    }
    catch (NullPointerException | NumberFormatException e) {
      return false;
    }
  }

  Rectangle2D getBounds() {
    return this.bounds;
  }

  private static double value(NamedNodeMap attributes, String name) {
    return Double.parseDouble(attributes.getNamedItem(name).getNodeValue());
  }
}
