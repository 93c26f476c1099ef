// Stand-in for the host IDE platform's empty-component text.
package com.intellij.util.ui

class StatusText {
  var text: String = ""
}

interface ComponentWithEmptyText {
  val emptyText: StatusText
}
