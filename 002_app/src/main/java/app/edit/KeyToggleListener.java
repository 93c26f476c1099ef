/*
 * A key listener bound to a key-activated mode. It reports when the mode's trigger key is released
 * while the mode is active and not suspended. It detaches itself once the mode is no longer
 * active.
 */
package app.edit;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class KeyToggleListener implements KeyListener {
   private final KeyActivatedMode owner;

   KeyToggleListener(KeyActivatedMode owner) {
      this.owner = owner;
   }

   public void keyTyped(KeyEvent e) {
   }

   public void keyPressed(KeyEvent e) {
   }

   public void keyReleased(KeyEvent e) {
      if (!KeyActivatedMode.isSuspended(this.owner)) {
         if (KeyActivatedMode.isActive(this.owner) && e.getKeyCode() == KeyActivatedMode.getTriggerKey(this.owner)) {
            this.owner.onTriggerReleased();
         }
      }

      // This check runs after the release callback. If that callback ended the mode, the same
      // event removes this listener from the view and clears the mode's reference to it.
      if (!KeyActivatedMode.isActive(this.owner)) {
         this.owner.view.removeKeyListener(this);
         KeyActivatedMode.setKeyListener(this.owner, null);
      }

   }
}
