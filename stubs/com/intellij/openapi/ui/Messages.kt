// Stand-in for the host IDE platform's message dialogs: a dialog is shown on standard error and answered with its first option.
package com.intellij.openapi.ui


object Messages {
  @JvmStatic
  fun showErrorDialog(message: String?, title: String?) {
    System.err.println("[$title] $message")
  }
}

interface DoNotAskOption

