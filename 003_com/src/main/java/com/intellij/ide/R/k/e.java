/*
 * A document listener whose constructor ignores its two arguments; it reacts to none of the
 * insertions, removals or attribute changes reported to it.
 */
package com.intellij.ide.R.k;

import javax.swing.event.DocumentListener;

import javax.swing.event.DocumentEvent;

public class e implements DocumentListener {

  public e(Object p0, Object p1) {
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
