// Stand-in for the host IDE platform's action that runs the selected configuration with an executor.
package com.intellij.execution.actions

import com.intellij.execution.ExecutionManager
import com.intellij.execution.Executor
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent

open class RunContextAction(private val executor: Executor) : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {
    ExecutionManager.getInstance(e.project ?: return).start(executor)
  }
}
