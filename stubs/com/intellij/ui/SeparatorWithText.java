// Stand-in for the host IDE platform's separator with a caption.
package com.intellij.ui;

import javax.swing.JComponent;

/**
 * The caption is never painted here; the platform draws it.
 */
public class SeparatorWithText extends JComponent {
  private String caption;

  public void setCaption(String caption) {
    this.caption = caption;
  }

  public void setCaptionCentered(boolean captionCentered) {
  }
}
