/*
 * Wraps the run-context action for one executor and gates it by client. Calls under the local
 * client id pass straight through; remote calls run it only when a project, a current session and
 * full run access are all present.
 */
package com.jetbrains.rdserver.execution

import com.intellij.codeWithMe.ClientId
import com.intellij.execution.Executor
import com.intellij.execution.actions.RunContextAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.AnActionWrapper
import com.intellij.openapi.client.ClientSessionsUtil
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rdserver.permissions.ClientPermissionManager

abstract class AbstractRunDebugAction(executor: Executor) :
    AnActionWrapper(RunContextAction(executor)) {

    override fun actionPerformed(e: AnActionEvent) {
        if (ClientId.isCurrentlyUnderLocalId()) {
            super.actionPerformed(e)
            return
        }

        // A missing project or session ends the action silently.
        val project = e.project ?: return
        val session = ClientSessionsUtil.getCurrentSession(project) ?: return

        // Remote clients may only run or debug with full run access
        val permissionsManager = ClientPermissionManager.getInstance(session)
        // Any level other than FullAccess drops the call without notice.
        if (permissionsManager.runAccess == RunAccessLevel.FullAccess) {
            super.actionPerformed(e)
        }
    }
}
