/*
 * A document listener whose constructor discards its argument; the insertions, removals and
 * attribute changes reported to it all do nothing.
 */
package com.intellij.ide.R.b.b;

import javax.swing.event.DocumentListener;

import javax.swing.event.DocumentEvent;

public class P implements DocumentListener {

  public P(Object p0) {
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
  }
}
