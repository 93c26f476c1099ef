// Stand-in for the host IDE platform's launcher: makes the application, finds the starter the first argument names, and runs it.
@file:JvmName("Main")

package com.intellij.idea

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.ModernApplicationStarter
import java.util.concurrent.CountDownLatch
import kotlin.system.exitProcess
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) {
  val arguments = args.toList()
  // With no arguments the host starts its ordinary IDE; here the program prints usage and exits
  // with code 2.
  val command = arguments.firstOrNull() ?: run {
    System.err.println("usage: <starter id> [arguments]")
    exitProcess(2)
  }
  val application = Application()
  ApplicationManager.setApplication(application)
  val exited = CountDownLatch(1)
  application.lifetimeDefinition.onTermination { exited.countDown() }

  val starter = ApplicationStarter.findStarter(command) ?: run {
    System.err.println("no app starter with id $command in META-INF/plugin.xml")
    exitProcess(2)
  }
  try {
    starter.premain(arguments)
    runBlocking {
      if (starter is ModernApplicationStarter) starter.start(arguments) else starter.main(arguments)
    }
  }
  catch (t: Throwable) {
    System.err.println("the starter $command failed:")
    t.printStackTrace()
    exitProcess(1)
  }
  exited.await()
  exitProcess(if (application.exitRequest?.third == true) 3 else 0)
}
