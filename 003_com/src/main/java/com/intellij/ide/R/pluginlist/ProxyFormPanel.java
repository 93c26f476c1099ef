/*
 * A disposable Swing panel: the constructor keeps no argument and dispose releases nothing.
 */
package com.intellij.ide.R.pluginlist;

import com.intellij.openapi.Disposable;

import javax.swing.JPanel;

public class ProxyFormPanel extends JPanel implements Disposable {

  public ProxyFormPanel(Object p0, long p1, Object p2, byte p3) {
  }

  @Override
  public void dispose() {
  }
}
