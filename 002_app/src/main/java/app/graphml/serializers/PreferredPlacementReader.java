/*
 * Turns a PreferredPlacementDescriptor element into a descriptor with its angle, distance and
 * frozen flag, leaving placement, side and the reference fields at the descriptor's defaults.
 */
package app.graphml.serializers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.graphml.input.InputHandler;
import app.io.graphml.input.ParseContext;
import app.layout.PreferredPlacementDescriptor;

/** Reads a preferred placement's angle and distance. */
public class PreferredPlacementReader implements InputHandler {
  public void handle(ParseContext context) {
    Node node = context.getCurrentNode();
    if (node instanceof Element element && "PreferredPlacementDescriptor".equals(element.getLocalName())) {
      // A missing angle or distance throws NumberFormatException; frozen is true only for "true"
      // in any letter case, and false when absent.
      context.setResult(PreferredPlacementDescriptor.of(Double.parseDouble(element.getAttribute("angle")),
          Double.parseDouble(element.getAttribute("distance")), Boolean.parseBoolean(element.getAttribute("frozen"))));
    }
  }
}
