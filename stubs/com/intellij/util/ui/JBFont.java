// Stand-in for the host IDE platform's scaled font.
package com.intellij.util.ui;

import java.awt.Font;
import javax.swing.JLabel;

public class JBFont extends Font {
  private JBFont(Font font) {
    super(font);
  }

  public static JBFont regular() {
    return new JBFont(new JLabel().getFont());
  }

  public static JBFont h1() {
    return regular().biggerOn(9).asBold();
  }

  public JBFont biggerOn(float size) {
    // The size is added unscaled here, while the platform scales it with the UI first.
    return new JBFont(deriveFont(getSize2D() + size));
  }

  public JBFont asBold() {
    return new JBFont(deriveFont(Font.BOLD));
  }
}
