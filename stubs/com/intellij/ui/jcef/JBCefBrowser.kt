// Stand-in for the host IDE platform's embedded browser: its panel.
package com.intellij.ui.jcef

import javax.swing.JPanel

class JBCefBrowser {
  class MyPanel : JPanel()
}
