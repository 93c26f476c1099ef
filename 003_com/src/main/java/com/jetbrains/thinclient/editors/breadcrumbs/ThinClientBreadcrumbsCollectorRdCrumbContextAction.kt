/*
 * Swing action for a breadcrumb's context menu that passes the Swing event's id, command and
 * modifiers on to the crumb's backend action.
 */
package com.jetbrains.thinclient.editors.breadcrumbs

import com.jetbrains.rd.ide.model.CrumbAction
import com.jetbrains.rd.ide.model.CrumbActionEvent
import com.jetbrains.rd.platform.util.getLifetime

import java.awt.event.ActionEvent

import javax.swing.AbstractAction

private class RdCrumbContextAction constructor(private val action: CrumbAction, private val crumb: ThinClientBreadcrumbsCollector.RdCrumb, name: String) : AbstractAction(name) {
    override fun actionPerformed(e: ActionEvent?) {
        if (e == null) return
        val actionEvent = CrumbActionEvent(e.id, e.actionCommand, 0, e.modifiers)
        // Starts the backend call under the lifetime obtained from the crumb's project.
        action.actionExecute.start(crumb.project.getLifetime(), actionEvent)
    }
}
