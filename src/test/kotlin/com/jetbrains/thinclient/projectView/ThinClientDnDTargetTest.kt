/*
 * Checks the project view's drop target on one folder node with id 7. Every DndAction the pane's
 * model sends is recorded by a subscription. The test first asks whether drops are allowed and
 * what order type the folder takes. Then it executes a drop and inspects the single action that
 * went out.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.DndAction
import com.jetbrains.codeWithMe.model.DndItemsInsideSelf
import com.jetbrains.codeWithMe.model.ProjectViewNodeModel
import com.jetbrains.codeWithMe.model.ProjectViewPaneModel
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.dnd.ThinClientDndAttachedObject.ProjectViewItems
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientDnDTargetTest {
  @Test
  fun `nodes dropped on another node are moved by the host, and a node is not dropped on itself`() {
    val project = Project("p", null)
    val model = ProjectViewPaneModel("pane", 0, "Pane", null, DefaultActionGroup(), true)
    val sent = mutableListOf<DndAction>()
    // Eternal lifetime keeps the subscription for the whole test; sent collects every action in
    // the order it is fired.
    model.dndActions.advise(Lifetime.Eternal) { sent.add(it) }
    val target = ThinClientDnDTarget(ThinClientProjectViewPane(ThinClientProjectViewPaneBinding(project, model)))
    // A container-type node with id 7, the target for every drop below.
    val folder = ThinClientProjectViewNode(project, ProjectViewNodeModel(7, "src", null, RdDndTargetType.Container, emptyList()))

    // Node 7 dropped into node 7 is refused.
    assertFalse(target.isApplicableFor(ProjectViewItems(listOf(7)), folder, RdDndOrderType.Into, RdDndActionType.Move))
    // Nodes 1 and 2 dropped into node 7 are accepted.
    assertTrue(target.isApplicableFor(ProjectViewItems(listOf(1, 2)), folder, RdDndOrderType.Into, RdDndActionType.Move))
    // The order type comes from the node model's target type.
    assertEquals(RdDndTargetType.Container, target.getTargetOrderType(folder))

    target.execute(ProjectViewItems(listOf(1, 2)), folder, RdDndOrderType.Into, RdDndActionType.Move)
    // single() fails unless execute sent exactly one action, and the cast fails unless it is a
    // DndItemsInsideSelf.
    val action = sent.single() as DndItemsInsideSelf
    assertEquals(listOf(1, 2), action.ids)
    // The moved ids and the target id come straight from the dropped items and the folder node.
    assertEquals(7, action.targetId)
  }
}
