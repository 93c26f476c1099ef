/*
 * Writes a Path2D item as a y:Path element whose points attribute lists each segment's first
 * coordinate pair, in the x,y form PathReader parses.
 */
package app.graphml.serializers;

import app.graphml.GraphmlNamespaces;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteEvent;
import app.graphml.output.XmlWriter;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;

/** Writes a path of straight lines as its points. */
class PathWriter implements OutputHandler {
  public void handle(WriteEvent event) {
    if (event.getItem() instanceof Path2D value) {
      XmlWriter writer = event.getWriter();
      writer.writeStartElement("y", "Path", GraphmlNamespaces.EXTENSION_NAMESPACE);
      StringBuilder points = new StringBuilder();
      // Six slots hold the most coordinates currentSegment fills, three points for a cubic
      // segment.
      double[] coords = new double[6];
      for (PathIterator it = value.getPathIterator(null); !it.isDone(); it.next()) {
        it.currentSegment(coords);
        // Pairs are joined by single spaces: moveTo(0,0) then lineTo(10,5) gives "0.0,0.0
        // 10.0,5.0".
        points.append(points.length() > 0 ? " " : "").append(coords[0]).append(',').append(coords[1]);
      }
      writer.writeAttribute("points", points.toString());
      writer.writeEndElement();
      event.setHandled(true);
    }
  }
}
