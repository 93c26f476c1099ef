// Stand-in for the host IDE platform's build-dependency root: the folder the platform's sources lie in.
package org.jetbrains.intellij.build.dependencies

import java.nio.file.Path

class BuildDependenciesCommunityRoot(val communityRoot: Path)
