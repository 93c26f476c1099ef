/*
 * Builds a Path2D from a Path element's points attribute of space-separated x,y pairs, the form
 * PathWriter writes.
 */
package app.graphml.serializers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.graphml.input.InputHandler;
import app.io.graphml.input.ParseContext;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;

/** Reads a path of straight lines. */
class PathReader implements InputHandler {
  public void handle(ParseContext context) {
    Node node = context.getCurrentNode();
    if (node instanceof Element element && "Path".equals(element.getLocalName())) {
      Path2D.Double path = new Path2D.Double();
      for (String point : element.getAttribute("points").trim().split(" ")) {
        // Repeated spaces split into empty pieces; skipping them also turns an absent attribute
        // into an empty path.
        if (point.isEmpty()) continue;
        String[] xy = point.split(",");
        // getCurrentPoint stays null until the first moveTo, so "0,0 10,5" gives moveTo(0,0) then
        // lineTo(10,5); a pair without a comma throws ArrayIndexOutOfBoundsException.
        if (path.getCurrentPoint() == null) path.moveTo(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]));
        else path.lineTo(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]));
      }
      context.setResult(path);
    }
  }
}
