/*
 * Contract for a view element that handles handle events, hit-tests a point and chooses its own
 * cursor.
 */
package app.edit;

import java.awt.Cursor;

public interface InteractiveHandle extends ViewElement {
   void handle(RenderView view, HandleEvent event, GraphModel graph);

   boolean contains(double x, double y);

   Cursor cursorFor(CursorContext context);
}
