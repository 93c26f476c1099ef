// Stand-in for the host IDE platform's command-line results, lifecycle listener and external command lines.
package com.intellij.ide

import com.intellij.openapi.application.ApplicationStarter
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.future
import com.intellij.util.application

interface AppLifecycleListener {
  fun appFrameCreated(commandLineArgs: List<String>) {}
}

// hands a command line that reaches a running instance to the starter its first argument names
object CommandLineProcessor {
  class CommandLineProcessorResult(val future: CompletableFuture<CliResult>)

  @JvmStatic
  fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CommandLineProcessorResult {
    /**
     * Args naming no starter fail here; the platform opens them.
     */
    val starter = args.firstOrNull()?.let { ApplicationStarter.findStarter(it) }
    if (starter == null || !starter.canProcessExternalCommandLine()) {
      return CommandLineProcessorResult(CompletableFuture.completedFuture(CliResult(1, "no starter for $args")))
    }
    return CommandLineProcessorResult(application.coroutineScope.future { starter.processExternalCommandLine(args, currentDirectory) })
  }
}
