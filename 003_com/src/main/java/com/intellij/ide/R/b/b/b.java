/*
 * A Swing panel subclass that adds nothing to JPanel.
 */
package com.intellij.ide.R.b.b;

import javax.swing.JPanel;

public class b extends JPanel {
}
