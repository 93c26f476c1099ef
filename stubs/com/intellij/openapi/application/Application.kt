// Stand-in for the host IDE platform's application: services made on request from the plug-in descriptor and ended on exit, the event queue, exit.
package com.intellij.openapi.application

import com.intellij.ide.plugins.PluginDescriptor
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.util.messages.MessageBus
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.awt.EventQueue
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

interface ApplicationListener {
  fun writeActionStarted(action: Any) {}
}

open class Application : UserDataHolderBase() {
  private val services = ConcurrentHashMap<Class<*>, Any>()

  val lifetimeDefinition = LifetimeDefinition()
  val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob())
  val messageBus = MessageBus()

  // how the application was last asked to exit: (force, exitConfirmed, restart), or null while it runs
  @Volatile
  var exitRequest: Triple<Boolean, Boolean, Boolean>? = null
    private set

  val isHeadlessEnvironment: Boolean
    get() = java.awt.GraphicsEnvironment.isHeadless()

  fun invokeLater(runnable: Runnable) = EventQueue.invokeLater(runnable)

  fun invokeAndWait(runnable: Runnable) {
    if (EventQueue.isDispatchThread()) runnable.run() else EventQueue.invokeAndWait(runnable)
  }

  private val listeners = java.util.concurrent.CopyOnWriteArrayList<ApplicationListener>()

  // the listener hears of write actions until the parent is disposed
  fun addApplicationListener(listener: ApplicationListener, parent: com.intellij.openapi.Disposable) {
    listeners.add(listener)
    com.intellij.openapi.util.Disposer.register(parent) { listeners.remove(listener) }
  }

  /**
   * Takes no lock and runs on any thread, where the platform needs the event dispatch thread and
   * holds the write lock.
   */
  fun <T> runWriteAction(action: () -> T): T {
    listeners.forEach { it.writeActionStarted(action) }
    return action()
  }

  fun exit() = exit(false, false, false)

  /**
   * Nothing ends the process here, where the platform's exit shuts the IDE down.
   */
  fun exit(force: Boolean, exitConfirmed: Boolean, restart: Boolean) {
    exitRequest = Triple(force, exitConfirmed, restart)
    coroutineScope.cancel()
    lifetimeDefinition.terminate()
    com.intellij.openapi.client.disposeServices(services)
  }

  // an application service is the implementation the descriptor names for the class, or the class itself
  @Suppress("UNCHECKED_CAST")
  fun <T : Any> getService(serviceClass: Class<T>): T = services.computeIfAbsent(serviceClass) {
    val declared = PluginDescriptor.extensions("applicationService").firstOrNull {
      it.getAttribute("serviceInterface") == serviceClass.name || it.getAttribute("serviceImplementation") == serviceClass.name
    }
    PluginDescriptor.instantiate(declared?.getAttribute("serviceImplementation") ?: serviceClass.name)
  } as T
}

object ApplicationManager {
  @Volatile
  private var application: Application? = null

  @JvmStatic
  fun getApplication(): Application = application ?: error("the application is not started")

  @JvmStatic
  fun setApplication(newApplication: Application?) {
    application = newApplication
  }
}

object PathManager {
  @JvmStatic
  fun getHomePath(): String = System.getProperty("idea.home.path") ?: System.getProperty("user.dir")

  @JvmStatic
  fun getConfigDir(): java.nio.file.Path = java.nio.file.Path.of(System.getProperty("idea.config.path") ?: "${getHomePath()}/config")

  // the settings directory the client started with
  @JvmStatic
  fun getOriginalConfigDir(): java.nio.file.Path = getConfigDir()

  @JvmStatic
  fun getLogPath(): String = System.getProperty("idea.log.path") ?: "${getSystemDir()}/log"

  @JvmStatic
  fun getSystemDir(): java.nio.file.Path = java.nio.file.Path.of(System.getProperty("idea.system.path") ?: "${getHomePath()}/system")
}
