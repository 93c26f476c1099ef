/*
 * Runs unattended host setup, then hands control to another application starter chosen from the
 * arguments. Before any delegation, the arguments lose their first element (the command name) and
 * the remote development options are stripped. The first remaining argument names the starter to
 * delegate to. Both premain and start run UnattendedStarterUtil's own step before delegating.
 * External command lines are cleaned the same way before going to CommandLineProcessor.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.ide.CommandLineProcessor
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.application.asContextElement
import com.jetbrains.rdserver.ports.DefaultPorts
import com.jetbrains.rdserver.ports.PortSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.await
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal open class UnattendedHostUniversalStarter : ModernApplicationStarter() {
    /**
     * Subclasses can override this to pass a different port spec to the setup in start.
     */
    open val defaultPort: PortSpec = DefaultPorts.DEFAULT

    // drops the command name and strips the remote development options
    private fun getCleanedArguments(args: List<String>): List<String> =
        UnattendedStarterUtil.stripRemoteDevArguments(args.drop(1)).toList()

    /**
     * If the first cleaned argument matches a registered starter name, that starter is used. If
     * the list is empty or nothing matches, IdeStarter is used.
     */
    private fun getDelegateStarter(args: List<String>): ApplicationStarter {
        val app = args.getOrNull(0)
        return (if (app != null) {
            ApplicationStarter.findStarter(app)
        } else null)
            ?: IdeStarter()
    }

    override fun premain(args: List<String>) {
        UnattendedStarterUtil.premain()
        val cleanedArguments = getCleanedArguments(args)
        getDelegateStarter(cleanedArguments).premain(cleanedArguments)
    }

    open suspend fun beforeDelegatingInStart(args: List<String>) {}

    override suspend fun start(args: List<String>) {
        // Setup gets the arguments without the command name but before stripping, so it still sees
        // the remote development options.
        UnattendedStarterUtil.start(defaultPort, args.drop(1))
        val args = getCleanedArguments(args)
        // Subclass hook that runs after setup and before the delegate is chosen and started.
        beforeDelegatingInStart(args)
        val delegateStarter = getDelegateStarter(args)
        if (delegateStarter is ModernApplicationStarter) {
            delegateStarter.start(args)
        } else {
            // Non-modern starters run main in a context that matches requiredModality: no
            // dispatcher change for NOT_IN_EDT, EDT with any modality for ANY_MODALITY, and plain
            // EDT otherwise.
            val context: CoroutineContext = when (delegateStarter.requiredModality) {
                ApplicationStarter.NOT_IN_EDT -> EmptyCoroutineContext
                ApplicationStarter.ANY_MODALITY -> Dispatchers.EDT + ModalityState.any().asContextElement()
                else -> Dispatchers.EDT
            }
            withContext(context) {
                delegateStarter.main(args)
            }
        }
    }

    override val isHeadless: Boolean = false

    override fun canProcessExternalCommandLine(): Boolean {
        return true
    }

    override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
        val strippedArgs = getCleanedArguments(args)
        // Suspends until the processor's future completes, then returns its result.
        return CommandLineProcessor.processExternalCommandLine(strippedArgs, currentDirectory).future.await()
    }
}
