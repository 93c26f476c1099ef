package com.intellij.ide.R.settings.panels;

import javax.swing.JPanel;

// the content of a settings card
public class ContentPanel extends JPanel {
}
