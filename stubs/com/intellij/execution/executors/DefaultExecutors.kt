// Stand-in for the host IDE platform's run and debug executors.
package com.intellij.execution.executors

import com.intellij.execution.Executor

object DefaultRunExecutor : Executor("Run") {
  @JvmStatic
  fun getRunExecutorInstance(): Executor = this
}

object DefaultDebugExecutor : Executor("Debug") {
  @JvmStatic
  fun getDebugExecutorInstance(): Executor = this
}
