// Stand-in for the host IDE platform's splitter.
package com.intellij.ui;

import javax.swing.JPanel;

public class JBSplitter extends JPanel {
}
