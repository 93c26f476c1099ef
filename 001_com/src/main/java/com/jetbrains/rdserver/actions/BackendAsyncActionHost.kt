/*
 * Answers a client's action requests from the host's action manager. Each request names an action
 * id, which is looked up by id; the reply is built from the action's template presentation or, for
 * a group, from its children. bindWithModel sets the model's five request handlers and must run
 * before the client asks.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.ide.model.ActionComponentRequest
import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.AsyncActionsModel
import com.jetbrains.rd.ide.model.PresentationModel
import com.jetbrains.rd.util.lifetime.Lifetime

// answers a client's action requests from the host's registered actions
class BackendAsyncActionHost {
  fun bindWithModel(model: AsyncActionsModel) {
    model.getComponent.set(BackendAsyncActionHostBindWithModelClosure5(this))
    model.getChildren.set { request: AsyncActionUpdateRequest -> bindWithModelChildren(request) }
    model.expandGroup.set { request: AsyncActionUpdateRequest -> bindWithModelExpand(request) }
    model.rearrangeActions.set { request: AsyncActionRearrangeRequest -> bindWithModelRearrange(request) }
    model.updateAction.set { request: AsyncActionUpdateRequest -> bindWithModelUpdate(request) }
  }

  /**
   * An id with no registered action throws IllegalStateException naming the id.
   */
  private fun action(id: String): AnAction = ActionManager.getInstance().getAction(id) ?: error("no action $id")

  /**
   * Falls back to the class name when the action has no registered id.
   */
  private fun registration(action: AnAction) = ActionRegistrationModel(ActionManager.getInstance().getId(action) ?: action.javaClass.name)

  /**
   * The component is only a label with the template text, which is empty when the text is null.
   */
  fun getComponent(lifetime: Lifetime, request: ActionComponentRequest): BeControl = BeLabel(action(request.actionId).templatePresentation.text.orEmpty())

  /**
   * An action that is not a group has no children and yields an empty list; getChildren is called
   * with a null event.
   */
  fun getChildren(request: AsyncActionUpdateRequest): List<ActionRegistrationModel> =
    ((action(request.actionId) as? ActionGroup)?.getChildren(null) ?: emptyArray()).map { registration(it) }

  fun expandGroup(request: AsyncActionUpdateRequest): AsyncActionGroupExpandResponse {
    val children = (action(request.actionId) as? ActionGroup)?.getChildren(null) ?: emptyArray()
    // The two lists run in parallel: the presentation at index i belongs to the registration at
    // index i.
    return AsyncActionGroupExpandResponse(children.map { registration(it) }, children.map { presentation(it) })
  }

  // the group's children in the order the client asks for
  fun rearrangeActions(request: AsyncActionRearrangeRequest): AsyncActionGroupExpandResponse {
    // Each requested id must be registered or the whole request throws, and an id repeated in
    // childIds appears twice in the reply.
    val children = request.childIds.map { action(it) }
    return AsyncActionGroupExpandResponse(children.map { registration(it) }, children.map { presentation(it) })
  }

  fun updateAction(request: AsyncActionUpdateRequest): PresentationModel = presentation(action(request.actionId))

  /**
   * Uses the template presentation, not one updated for a context, so text, enabled and visible
   * are the action's defaults.
   */
  private fun presentation(action: AnAction) = with(action.templatePresentation) { PresentationModel(text, isEnabled, isVisible) }
}
