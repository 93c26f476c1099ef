// Stand-in for the host IDE platform's executors and the runs they start.
package com.intellij.execution

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import java.util.concurrent.CopyOnWriteArrayList

abstract class Executor(val id: String)

// the runs started in a project
class ExecutionManager {
  val startedRuns: MutableList<Executor> = CopyOnWriteArrayList()

  fun start(executor: Executor) {
    startedRuns.add(executor)
  }

  companion object {
    private val KEY = Key.create<ExecutionManager>("ExecutionManager")

    @JvmStatic
    fun getInstance(project: Project): ExecutionManager =
      synchronized(project) { project.getUserData(KEY) ?: ExecutionManager().also { project.putUserData(KEY, it) } }
  }
}
