/*
 * A Swing action that halves the owning zoom panel's zoom level each time it is performed, by
 * reading the current level and setting half of it.
 */
package app.edit;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ZoomOutAction extends AbstractAction {
   private final ZoomPanel owner;

   ZoomOutAction(ZoomPanel owner, String name) {
      super(name);
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      this.owner.setZoomLevel(this.owner.getZoomLevel() / 2);
   }
}
