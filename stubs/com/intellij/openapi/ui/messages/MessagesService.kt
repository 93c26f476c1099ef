// Stand-in for the host IDE platform's message dialog service: a dialog is shown on standard error and answered with its first option.
package com.intellij.openapi.ui.messages

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DoNotAskOption
import javax.swing.Icon

open class MessagesService {
  fun showMessageDialog(
    project: Project?,
    message: String?,
    title: String?,
    options: Array<String>,
    icon: Icon?,
    doNotAskOption: DoNotAskOption?,
  ): Int {
    // In this stub the do-not-ask option is ignored.
    System.err.println("[$title] $message ${options.joinToString(prefix = "[", postfix = "]")}")
    return 0
  }

  companion object {
    @JvmStatic
    fun getInstance(): MessagesService = com.intellij.openapi.components.service<MessagesService>()
  }
}
