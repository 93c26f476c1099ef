// Stand-in for the host IDE platform's message dialogs: a dialog is shown on standard error; with no user here, a confirmation is cancelled.
package com.intellij.openapi.ui


object Messages {
  const val OK = 0
  const val CANCEL = 2

  /**
   * No icon in this stub; the platform gives its warning icon.
   */
  @JvmStatic
  fun getWarningIcon(): javax.swing.Icon? = null

  // the answer a confirmation gets; no user is here, so it is cancelled unless a test sets it
  @JvmStatic
  var confirmationAnswer: Int = CANCEL

  @JvmStatic
  fun showOkCancelDialog(project: com.intellij.openapi.project.Project?, message: String, title: String, okText: String,
                         cancelText: String, icon: javax.swing.Icon?): Int {
    System.err.println("[$title] $message")
    return confirmationAnswer
  }

  @JvmStatic
  fun showErrorDialog(message: String?, title: String?) {
    System.err.println("[$title] $message")
  }
}

interface DoNotAskOption {
  // a "do not ask again" check box: its text, and what is kept when the dialog closes
  abstract class Adapter : DoNotAskOption {
    abstract fun getDoNotShowMessage(): String

    abstract fun rememberChoice(isSelected: Boolean, exitCode: Int)
  }
}

