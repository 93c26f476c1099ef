/*
 * A hyperlink listener that ignores its constructor arguments and every hyperlink event.
 */
package com.intellij.ide.R.k;

import javax.swing.event.HyperlinkListener;

import javax.swing.event.HyperlinkEvent;

public class V implements HyperlinkListener {

  public V(Object p0, Object p1) {
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
  }
}
