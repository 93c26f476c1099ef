package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxyException
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import java.io.File

// an SSH agent of the client's own that holds only the keys added to it; it runs from the agent binaries' folder
class IsolatedSshAgentConnector private constructor(
  private val askPass: AskPassSupport,
  private val agentDirectory: () -> File,
) : Connector {
  // asks the user for a key's pass phrase
  fun interface AskPassSupport {
    /**
     * Null means no pass phrase is given.
     */
    fun askPassPhrase(keyFile: File): String?
  }

  /**
   * Every change goes through a method synchronized on this object.
   */
  private val keys = ArrayList<File>()

  override fun getName(): String = "isolated"

  // the agent runs only where its binaries are
  override fun isAvailable(): Boolean = agentDirectory().isDirectory

  override fun query(buffer: Buffer) {
    throw AgentProxyException("the isolated agent is not running: its binaries are not in ${agentDirectory()}")
  }

  @Synchronized
  fun clearKeys() = keys.clear()

  @Synchronized
  fun addSshKey(keyFile: File) {
    // Only existing regular files are kept; anything else throws IllegalArgumentException.
    require(keyFile.isFile) { "no key file $keyFile" }
    // A file added twice is kept twice.
    keys.add(keyFile)
  }

  companion object {
    fun createConnector(askPass: AskPassSupport, agentDirectory: () -> File): IsolatedSshAgentConnector =
      IsolatedSshAgentConnector(askPass, agentDirectory)

    // no user is here to type a pass phrase
    fun createIdeaAskPassSupport(): AskPassSupport = AskPassSupport { null }
  }
}
