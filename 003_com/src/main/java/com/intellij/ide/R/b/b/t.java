package com.intellij.ide.R.b.b;

import javax.swing.JPanel;

public class t<T> extends JPanel {
  // obfuscator flag holder: unset on the normal path
  public static String[] b() {
    return null;
  }

  public t(long p0, Object p1) {
  }

  void R(long serialVersionUID) {
  }
}
