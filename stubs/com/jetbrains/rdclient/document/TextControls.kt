// Stand-in for the rd client's text-control lookup: the host's text control an editor is bound to, kept in its user data.
package com.jetbrains.rdclient.document

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.Key
import com.jetbrains.rd.ide.model.TextControlModel

val TEXT_CONTROL_MODEL: Key<TextControlModel> = Key.create("rdclient.textControlModel")

val Editor.textControlModel: TextControlModel? get() = getUserData(TEXT_CONTROL_MODEL)
