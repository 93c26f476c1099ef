// Stand-in for the host IDE platform's remote-development links: the connection details of an ssh link, as URL parameters.
package com.intellij.remoteDev.util

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

data class SshLinkConnectionDetails(
  val hostJreHome: String,
  val projectPath: String,
  val sshHost: String,
  val sshPort: Int,
  val sshUser: String,
) {
  fun toParams(): Map<String, String> = linkedMapOf(
    "type" to "ssh",
    "host" to sshHost,
    "port" to sshPort.toString(),
    "user" to sshUser,
    "projectPath" to projectPath,
    "idePath" to hostJreHome,
  )
}

object RemoteDevProtocolUtil {
  private fun fragment(params: Map<String, String>): String =
    params.entries.joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8) }

  @JvmStatic
  fun createHttpUrl(params: Map<String, String>): String = "http://localhost/remote-dev#" + fragment(params)

  @JvmStatic
  fun createGatewayUrl(params: Map<String, String>): String = "remote-dev://connect#" + fragment(params)
}

// the entries of the zip file, each under the prefix
fun com.intellij.util.io.Compressor.Zip.addAllFromZip(zip: java.nio.file.Path, prefix: String) {
  java.util.zip.ZipFile(zip.toFile()).use { file ->
    file.entries().asSequence().filter { !it.isDirectory }.forEach { addFile("$prefix/${it.name}", file.getInputStream(it).readBytes()) }
  }
}
