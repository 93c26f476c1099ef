/*
 * Run and debug actions that differ only in the executor they pass to the shared base action.
 */
package com.jetbrains.rdserver.execution

import com.intellij.execution.executors.DefaultDebugExecutor
import com.intellij.execution.executors.DefaultRunExecutor

class BackendRunAction : AbstractRunDebugAction(DefaultRunExecutor.getRunExecutorInstance())

class BackendDebugAction : AbstractRunDebugAction(DefaultDebugExecutor.getDebugExecutorInstance())
