// Stand-in for the host IDE platform's animated icon: a blank icon.
package com.intellij.ui;

import com.intellij.icons.NamedIcon;

import javax.swing.Icon;

public class AnimatedIcon {
  public static final class Default {
    public static final Icon INSTANCE = new NamedIcon("AnimatedIcon.Default");
  }
}
