// Stand-in for the host IDE platform's message dialogs: a dialog is shown on standard error and answered with its first option.
package com.intellij.openapi.ui


object Messages {
  const val OK = 0
  const val CANCEL = 2

  @JvmStatic
  fun getWarningIcon(): javax.swing.Icon? = null

  // a dialog here is answered with its first option
  @JvmStatic
  fun showOkCancelDialog(project: com.intellij.openapi.project.Project?, message: String, title: String, okText: String,
                         cancelText: String, icon: javax.swing.Icon?): Int {
    System.err.println("[$title] $message")
    return OK
  }

  @JvmStatic
  fun showErrorDialog(message: String?, title: String?) {
    System.err.println("[$title] $message")
  }
}

interface DoNotAskOption

