/*
 * Starts a breadcrumb session at the given offset on the editor's text control model, doing
 * nothing if the editor has no model or the model has no session property.
 */
package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.editor.crumbsSession
import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rdclient.document.textControlModel

private fun computeCrumbsSession(editor: Editor, offset: Int) {
    val textControlModel = editor.textControlModel ?: return
    val crumbsSession = textControlModel.crumbsSession ?: return
    crumbsSession.set(CrumbSession(offset, 0))
}
