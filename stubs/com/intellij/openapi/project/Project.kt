// Stand-in for the host IDE platform's projects: a project is an opened folder, whose preloaded services start as it opens.
package com.intellij.openapi.project

import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.util.messages.MessageBus
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch

class Project(val name: String, val basePath: String?) : UserDataHolderBase(), com.intellij.openapi.components.ComponentManager {
  val messageBus: MessageBus = MessageBus()

  @Volatile
  var isDisposed: Boolean = false

  private val services = java.util.concurrent.ConcurrentHashMap<Class<*>, Any>()

  // a project service is the implementation the descriptor names for the class, made with this project
  @Suppress("UNCHECKED_CAST")
  override fun <T : Any> getService(serviceClass: Class<T>): T = services.computeIfAbsent(serviceClass) {
    // Unlike the platform, the implementation here needs a constructor taking only the project,
    // and a service made while another is being made can fail inside computeIfAbsent.
    val declared = com.intellij.ide.plugins.PluginDescriptor.extensions("projectService").firstOrNull {
      it.getAttribute("client").isEmpty() && it.getAttribute("serviceInterface") == serviceClass.name
    }
    // a service the descriptor does not name is the host's own, made from its class
    Class.forName(declared?.getAttribute("serviceImplementation") ?: serviceClass.name).getDeclaredConstructor(Project::class.java).newInstance(this)
  } as T
}

open class ProjectManager {
  val defaultProject: Project = Project("Default", null)

  private val opened = CopyOnWriteArrayList<Project>()

  val openProjects: Array<Project> get() = opened.toTypedArray()

  // opens the folder as a project, or returns null when there is no such folder
  fun loadAndOpenProject(filePath: String): Project? {
    val path = Path.of(filePath).toAbsolutePath().normalize()
    if (!Files.isDirectory(path)) return null
    opened.firstOrNull { it.basePath == path.toString() }?.let { return it }
    return Project(path.fileName?.toString() ?: path.toString(), path.toString()).also {
      opened.add(it)
      startPreloadedServices(it)
      runStartupActivities(it)
    }
  }

  // the descriptor's preloaded project services start as the project opens; a service that fails as it is made is logged
  private fun startPreloadedServices(project: Project) {
    for (declared in com.intellij.ide.plugins.PluginDescriptor.extensions("projectService")) {
      if (declared.getAttribute("client").isNotEmpty() || declared.getAttribute("preload") != "true") continue
      runCatching { project.getService(Class.forName(declared.getAttribute("serviceInterface").ifEmpty { declared.getAttribute("serviceImplementation") })) }
        .onFailure { com.intellij.openapi.diagnostic.Logger.getInstance(ProjectManager::class.java).warn("service failed", it) }
    }
  }

  // the descriptor's start-up activities run in the application's background once the project is open; a failed one is logged
  private fun runStartupActivities(project: Project) {
    // without an application nothing runs them
    val scope = runCatching { com.intellij.openapi.application.ApplicationManager.getApplication().coroutineScope }.getOrNull() ?: return
    for (declared in com.intellij.ide.plugins.PluginDescriptor.extensions("postStartupActivity")) {
      val activity = com.intellij.ide.plugins.PluginDescriptor.instantiate(declared.getAttribute("implementation")) as com.intellij.openapi.startup.ProjectActivity
      scope.launch(kotlinx.coroutines.Dispatchers.Default) {
        runCatching { activity.execute(project) }.onFailure { com.intellij.openapi.diagnostic.Logger.getInstance(ProjectManager::class.java).warn("start-up activity failed", it) }
      }
    }
  }

  companion object {
    @Volatile
    private var created: ProjectManager? = null

    @JvmStatic
    fun getInstance(): ProjectManager = com.intellij.openapi.components.service<ProjectManager>().also { created = it }

    @JvmStatic
    fun getInstanceIfCreated(): ProjectManager? = created
  }
}
