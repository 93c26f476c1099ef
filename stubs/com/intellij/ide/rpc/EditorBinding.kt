// Stand-in for the host IDE platform's editor-to-backend binding: an editor is bound when it is marked so.
package com.intellij.ide.rpc

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.Key

val BIND_TO_BACKEND: Key<Boolean> = Key.create("rpc.bindToBackend")

fun Editor.shouldBindToBackend(): Boolean = getUserData(BIND_TO_BACKEND) == true
