/*
 * A Swing action that keeps no state; performing it does nothing.
 */
package com.intellij.ide.R.b.R;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class j extends AbstractAction {

  public j(Object p0, Object p1) {
  }

  @Override
  public void actionPerformed(ActionEvent e) {
  }
}
