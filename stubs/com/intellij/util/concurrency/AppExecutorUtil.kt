// Stand-in for the host IDE platform's shared thread pool.
package com.intellij.util.concurrency

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AppExecutorUtil {
  private val service: ExecutorService = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }

  @JvmStatic
  fun getAppExecutorService(): ExecutorService = service

  // runs at most the given number of tasks at a time
  @JvmStatic
  fun createBoundedApplicationPoolExecutor(name: String, maxThreads: Int): ExecutorService =
    Executors.newFixedThreadPool(maxThreads) { Thread(it, name).apply { isDaemon = true } }
}
