package com.jetbrains.rdserver.unattendedHost.connection

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.rd.util.lifetime
import com.intellij.openapi.util.Key
import com.intellij.util.application
import com.jetbrains.rdserver.ports.PortSpec
import java.io.IOException
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.channels.ServerSocketChannel

class UnattendedModeManagerImpl {
  // the address asked for, and the socket address the host listens on
  class UnattendedModeArgs(val address: Pair<InetAddress?, InetSocketAddress>)

  @Volatile
  private var unattendedMode = false

  @Volatile
  private var serverChannel: ServerSocketChannel? = null

  fun setUnattendedMode(value: Boolean) {
    unattendedMode = value
  }

  // listens on the first port of the spec that is free, on the given address or the loopback one
  fun initUnattendedMode(address: InetAddress?, port: PortSpec): UnattendedModeArgs {
    // One listening channel per manager. A second call throws instead of opening another.
    serverChannel?.let { error("the host already listens on ${it.localAddress}") }
    // With no address given, only this machine can connect.
    val host = address ?: InetAddress.getLoopbackAddress()
    var lastError: IOException? = null
    for (candidate in port.candidates) {
      // A fresh channel for each candidate, because a channel whose bind failed is closed below.
      val channel = ServerSocketChannel.open()
      try {
        channel.bind(InetSocketAddress(host, candidate))
      }
      catch (e: BindException) {
        channel.close()
        lastError = e
        continue
      }
      serverChannel = channel
      // The channel is closed when the application's lifetime ends.
      application.lifetime.onTermination { channel.close() }
      // The pair keeps the address asked for (null when none was given) beside the bound socket
      // address, which carries the port actually taken.
      return UnattendedModeArgs(address to channel.localAddress as InetSocketAddress)
    }
    // For example, with all of 5990..5999 busy this throws an IOException whose cause is the
    // BindException for 5999. An empty spec gives a null cause.
    throw IOException("no free port in ${port.candidates} on $host", lastError)
  }

  fun remoteDevDirectLink(): String? {
    // Null until initUnattendedMode has bound a port.
    val socketAddress = serverChannel?.localAddress as? InetSocketAddress ?: return null
    return "tcp://${socketAddress.address.hostAddress}:${socketAddress.port}"
  }

  fun openProject(path: String): Project =
    ProjectManager.getInstance().loadAndOpenProject(path) ?: throw IOException("cannot open a project at $path")

  companion object {
    @JvmStatic
    fun getInstance(): UnattendedModeManagerImpl = service<UnattendedModeManagerImpl>()

    @JvmField
    val UNATTENDED_HOST_PROJECT_LINK_KEY: Key<String?> = Key.create("unattended.host.project.link")

    // true when every project this host opens is trusted without asking
    val shouldTrustAllProjects: Boolean
      get() = toBooleanWithNumerics(System.getProperty("rdserver.unattended.trust.all.projects")) == true

    // "true"/"false" in any case, or a number (zero is false); anything else is no value
    @JvmStatic
    fun toBooleanWithNumerics(value: String?): Boolean? {
      // For example, " TRUE " gives true, "0" false, "-3" true, "yes" null, and null stays null.
      val text = value?.trim() ?: return null
      text.toBooleanStrictOrNull()?.let { return it }
      text.lowercase().toBooleanStrictOrNull()?.let { return it }
      return text.toLongOrNull()?.let { it != 0L }
    }
  }
}
