// Stand-in for the host IDE platform's client sessions: one per connected client, with its own services, which end with it.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.plugins.PluginDescriptor
import com.intellij.openapi.Disposable
import com.intellij.openapi.application.Application
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.util.UserDataHolderBase
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

enum class ClientKind { CONTROLLER, GUEST, REMOTE, ALL }

// a session service is made with its session, and its own coroutine scope where it asks for one, or with nothing when it takes none
private fun <S> instantiate(className: String, sessionClass: Class<S>, session: S): Any {
  val type = Class.forName(className)
  type.declaredConstructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(sessionClass, CoroutineScope::class.java)) }
    ?.let { return it.newInstance(session, CoroutineScope(SupervisorJob())) }
  val withSession = type.declaredConstructors.firstOrNull { it.parameterTypes.singleOrNull() == sessionClass }
  return withSession?.newInstance(session) ?: type.getDeclaredConstructor().newInstance()
}

// a client's session, in the application or in one project
interface ClientSession

// ends the services made so far that can be disposed
internal fun disposeServices(services: Map<Class<*>, Any>) = services.values.filterIsInstance<Disposable>().forEach { Disposer.dispose(it) }

open class ClientAppSession(val clientId: ClientId, val isController: Boolean) : UserDataHolderBase(), ClientSession {
  internal val services = ConcurrentHashMap<Class<*>, Any>()

  @Volatile
  var isDisposed: Boolean = false
    internal set

  val name: String get() = clientId.value

  // the host's own user; every session here belongs to a client
  val isOwner: Boolean get() = false

  /**
   * Every session counts as remote here, where the platform's local host session does not.
   */
  val isRemote: Boolean get() = true

  val isGuest: Boolean get() = !isController

  val projectSessions: List<ClientProjectSession> get() = ClientSessionsManager.getProjectSessions(this)

  // a session service is the implementation the descriptor names for the class, made with this session
  @Suppress("UNCHECKED_CAST")
  fun <T : Any> getService(serviceClass: Class<T>): T = services.computeIfAbsent(serviceClass) {
    val declared = PluginDescriptor.extensions("applicationService").firstOrNull {
      it.getAttribute("client").isNotEmpty() &&
      (it.getAttribute("serviceInterface") == serviceClass.name || it.getAttribute("serviceImplementation") == serviceClass.name)
    } ?: error("no client service ${serviceClass.name}")
    instantiate(declared.getAttribute("serviceImplementation"), ClientAppSession::class.java, this)
  } as T
}

object ClientSessionsManager {
  private val sessions = CopyOnWriteArrayList<ClientAppSession>()

  @JvmStatic
  fun getAppSessions(kind: ClientKind): List<ClientAppSession> = sessions.filter {
    // REMOTE gives every session, as all are remote here; GUEST gives those that are not
    // controllers.
    kind == ClientKind.ALL || kind == ClientKind.REMOTE || (kind == ClientKind.CONTROLLER) == it.isController
  }

  @JvmStatic
  fun getAppSession(clientId: ClientId): ClientAppSession? = sessions.firstOrNull { it.clientId == clientId }

  @JvmStatic
  fun registerSession(session: ClientAppSession) {
    sessions.add(session)
  }

  @JvmStatic
  fun unregisterSession(session: ClientAppSession) {
    session.isDisposed = true
    sessions.remove(session)
    getProjectSessions(session).forEach { disposeServices(it.services) }
    projectSessions.keys.removeIf { it.second == session }
    disposeServices(session.services)
  }

  private val projectSessions = ConcurrentHashMap<Pair<Project, ClientAppSession>, ClientProjectSession>()

  @JvmStatic
  fun getProjectSessions(project: Project, kind: ClientKind): List<ClientProjectSession> =
    projectSessions.filterKeys { it.first == project && it.second in getAppSessions(kind) }.values.toList()

  @JvmStatic
  fun getProjectSessions(session: ClientAppSession): List<ClientProjectSession> = projectSessions.filterKeys { it.second == session }.values.toList()

  // the client's session in the project, started on first request
  @JvmStatic
  fun getProjectSession(project: Project, session: ClientAppSession): ClientProjectSession {
    projectSessions[project to session]?.let { return it }
    return synchronized(projectSessions) {
      projectSessions.getOrPut(project to session) { ClientProjectSession(project, session).also { it.startPreloadedServices() } }
    }
  }

  // the session of the client with the id in the project, or null when there is no such client
  @JvmStatic
  fun getProjectSession(project: Project, clientId: ClientId): ClientProjectSession? = getAppSession(clientId)?.let { getProjectSession(project, it) }
}

// a client's session in one project; its services with preload="true" start with it
open class ClientProjectSession(val project: Project, val appSession: ClientAppSession) : UserDataHolderBase(), ClientSession {
  internal val services = ConcurrentHashMap<Class<*>, Any>()

  val clientId: ClientId get() = appSession.clientId
  val isController: Boolean get() = appSession.isController

  // a project session service is the implementation the descriptor names for the class, made with this session
  @Suppress("UNCHECKED_CAST")
  fun <T : Any> getService(serviceClass: Class<T>): T = services.computeIfAbsent(serviceClass) {
    val declared = PluginDescriptor.extensions("projectService").firstOrNull {
      it.getAttribute("client").isNotEmpty() &&
      (it.getAttribute("serviceInterface") == serviceClass.name || it.getAttribute("serviceImplementation") == serviceClass.name)
    } ?: error("no client project service ${serviceClass.name}")
    instantiate(declared.getAttribute("serviceImplementation"), ClientProjectSession::class.java, this)
  } as T

  // a service that fails as it is made is logged, and the others start
  fun startPreloadedServices() {
    PluginDescriptor.extensions("projectService").filter { it.getAttribute("client").isNotEmpty() && it.getAttribute("preload") == "true" }
      .forEach { declared ->
        runCatching { getService(Class.forName(declared.getAttribute("serviceInterface").ifEmpty { declared.getAttribute("serviceImplementation") })) }
          .onFailure { Logger.getInstance(ClientProjectSession::class.java).warn("service failed", it) }
      }
  }
}

object ClientSessionsUtil {
  /**
   * The application argument is ignored; sessions always come from the one registry.
   */
  @JvmStatic
  fun forEachSession(application: Application, kind: ClientKind, action: (ClientAppSession) -> Unit) =
    ClientSessionsManager.getAppSessions(kind).forEach(action)

  // the session of the client the current thread works for; the controller's when that is the host's own user
  @JvmStatic
  fun getCurrentSession(application: Application): ClientAppSession = ClientSessionsManager.getAppSessions(ClientKind.ALL).firstOrNull {
    // With no matching and no controller session this throws, where the platform always has the
    // host's local session to fall back to.
    it.clientId == ClientId.currentOrNull
  } ?: ClientSessionsManager.getAppSessions(ClientKind.CONTROLLER).first()

  // the current client's session in the project, or null when that client has none there
  @JvmStatic
  fun getCurrentSession(project: Project): ClientProjectSession? =
    ClientId.currentOrNull?.let { ClientSessionsManager.getProjectSession(project, it) }
}
