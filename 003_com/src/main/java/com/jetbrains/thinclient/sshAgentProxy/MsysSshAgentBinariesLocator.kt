package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.openapi.application.PathManager
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.intellij.build.dependencies.BuildDependenciesCommunityRoot
import java.nio.file.Files
import java.nio.file.Path

// where the agent binaries for the isolated agent lie: in the system folder
object MsysSshAgentBinariesLocator {
  /**
   * Computed on each read; the folder is not created here.
   */
  val msysSshAgentDirectory: Path get() = PathManager.getSystemDir().resolve("ssh-agent")
}

// makes the binaries' folder under the platform's sources
internal class MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure1x1(
  private val sshAgentTargetDir: Path,
  private val buildDependenciesCommunityRoot: BuildDependenciesCommunityRoot,
) : suspend (CoroutineScope) -> Path {
  /**
   * The target is resolved against the community root, and an absolute target is used as it is. A
   * folder that already exists is no error.
   */
  override suspend fun invoke(scope: CoroutineScope): Path =
    Files.createDirectories(buildDependenciesCommunityRoot.communityRoot.resolve(sshAgentTargetDir))
}
