// Stand-in for the host IDE platform's project ids: an open project is found by its id.
package com.intellij.platform.project

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager

data class ProjectId(val serializedValue: String)

fun Project.projectId(): ProjectId = ProjectId(basePath ?: name)

fun ProjectId.findProject(): Project = ProjectManager.getInstance().openProjects.firstOrNull { it.projectId() == this }
                                       ?: error("no open project $serializedValue")
