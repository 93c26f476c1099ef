package app.edit;

import java.awt.Graphics2D;

/** Paints a node, plainly or with its decorations. */
public interface Painter extends Drawable {
  void paintDecorated(Graphics2D g);
}
