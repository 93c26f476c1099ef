/*
 * Forwards every action event to the owner's performAction, ignoring the event itself.
 */
package app.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener implements ActionListener {

  private final Owner owner;

  OwnerActionListener(final Owner owner) {
    this.owner = owner;
  }

  public void actionPerformed(final ActionEvent e) {
    this.owner.performAction();
  }

}
