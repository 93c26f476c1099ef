/*
 * Packages a target directory path and a build-dependencies root into a suspend function object
 * that, when invoked, runs a second closure built from them on the IO dispatcher.
 */
package com.jetbrains.thinclient.sshAgentProxy

import java.nio.file.Path

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.jetbrains.intellij.build.dependencies.BuildDependenciesCommunityRoot

internal class MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure(
  private val sshAgentTargetDir: Path,
  private val buildDependenciesCommunityRoot: BuildDependenciesCommunityRoot
) : suspend (CoroutineScope) -> Unit {

  // Does the actual work on the IO dispatcher.
  override suspend fun invoke(scope: CoroutineScope) {
    // The caller stays suspended until that block completes, and the block's result is dropped
    // because invoke returns Unit.
    withContext(
      Dispatchers.IO,
      MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure1x1(sshAgentTargetDir, buildDependenciesCommunityRoot)
    )
  }

}
