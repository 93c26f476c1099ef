/*
 * Declares the port-forwarding types: a port's configuration, its display data, the managers that
 * list ports, callbacks for per-client changes and the results of a forwarding request. A
 * configuration either exposes a URL or forwards TCP, direct or reversed, globally or per client.
 * The predicates below classify a configuration by its class and flags.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import javax.swing.Icon

enum class PortDirectionType { DIRECT, REVERSED }

// what a forwarded port does: expose an address, or carry TCP to or from the client
abstract class PortConfiguration {
  class UrlExposure(val exposedUrl: String) : PortConfiguration()

  /**
   * Open to subclasses; isPerClient false makes the port count as global in isGlobalForwardedPort,
   * whatever its direction.
   */
  open class TcpForwarding(val type: PortDirectionType, val isPerClient: Boolean) : PortConfiguration()
}

fun PortConfiguration.isExposedPort(): Boolean = this is PortConfiguration.UrlExposure

/**
 * Direction is not checked here, so a global port may be direct or reversed; only per-client ports
 * are split by direction.
 */
fun PortConfiguration.isGlobalForwardedPort(): Boolean = this is PortConfiguration.TcpForwarding && !isPerClient

/**
 * For any UrlExposure or TcpForwarding, exactly one of the four predicates holds: exposed, global,
 * per-client direct or per-client reversed.
 */
fun PortConfiguration.isPerClientDirectForwardedPort(): Boolean =
  this is PortConfiguration.TcpForwarding && isPerClient && type == PortDirectionType.DIRECT

fun PortConfiguration.isPerClientReversedForwardedPort(): Boolean =
  this is PortConfiguration.TcpForwarding && isPerClient && type == PortDirectionType.REVERSED

/**
 * These are mutable display fields; the listener's nameChanged, descriptionChanged, iconChanged
 * and tooltipChanged callbacks carry the old and new values of these fields.
 */
class PortPresentation(
  var name: String? = null,
  var description: String? = null,
  var icon: Icon? = null,
  var tooltip: String? = null,
)

interface ForwardedPort {
  // the port the traffic goes to: on the host for a direct port, on the client for a reversed one
  val targetPortNumber: Int

  // the port that takes the traffic on the other side, once it is open
  val counterpartPortNumber: Int?

  val configuration: PortConfiguration
  val presentation: PortPresentation
  val labels: Set<String>
}

/**
 * Each client app session has its own instance, fetched as a service of that session.
 */
interface PerClientPortForwardingManager {
  fun getPorts(): List<ForwardedPort>

  companion object {
    @JvmStatic
    fun getInstance(session: ClientAppSession): PerClientPortForwardingManager = session.getService(PerClientPortForwardingManager::class.java)
  }
}

interface PerClientPortListener {
  fun portAdded(session: ClientAppSession, port: ForwardedPort)
  fun portRemoved(session: ClientAppSession, port: ForwardedPort)
  fun nameChanged(session: ClientAppSession, port: ForwardedPort, oldName: String?, newName: String?)
  fun descriptionChanged(session: ClientAppSession, port: ForwardedPort, oldDescription: String?, newDescription: String?)
  fun iconChanged(session: ClientAppSession, port: ForwardedPort, oldIcon: Icon?, newIcon: Icon?)
  fun tooltipChanged(session: ClientAppSession, port: ForwardedPort, oldTooltip: String?, newTooltip: String?)
  fun becameReadOnly(session: ClientAppSession, port: ForwardedPort, reason: String?)
  fun exposedUrlChanged(session: ClientAppSession, port: ForwardedPort, newUrl: String)
  /**
   * newState gives the socket behind the port: not yet assigned, bound to a port number, or failed
   * with a reason.
   */
  fun stateChanged(session: ClientAppSession, port: ForwardedPort, newState: ServerSocketPortState)
}

interface PortForwardingManager {
  fun isPortForwardingEnabled(): Boolean
  fun removePort(port: ForwardedPort): Boolean
  fun getPorts(): List<ForwardedPort>
  /**
   * Returns a list because more than one port may match the same host port number.
   */
  fun getPorts(hostPortNumber: Int): List<ForwardedPort>
  fun getPorts(label: String): List<ForwardedPort>
}

/**
 * Success carries the port, Error a message, and DeclinedByUsers the refused port number;
 * PortAlreadyForwarded is an Error, so a check for Error also catches it.
 */
sealed class PortForwardingResult {
  class Success(val port: ForwardedPort) : PortForwardingResult()

  open class Error(val message: String) : PortForwardingResult()

  class PortAlreadyForwarded(message: String) : Error(message)

  // the users did not agree to forward the port
  class DeclinedByUsers(val portNumber: Int) : PortForwardingResult()
}

/**
 * Carries the port that is already forwarded along with the message.
 */
class PortAlreadyForwardedException(message: String, val port: ForwardedPort) : Exception(message)

// a port the host suggests forwarding
class Suggestion(val id: java.util.UUID, val portNumber: Int)

object PortForwardingDataKeys {
  /**
   * JvmField exposes the key as a static field for Java callers, and providers and readers of the
   * data must use this same key.
   */
  @JvmField
  val SUGGESTION: com.intellij.openapi.actionSystem.DataKey<Suggestion> = com.intellij.openapi.actionSystem.DataKey.create("PORT_FORWARDING_SUGGESTION")
}
