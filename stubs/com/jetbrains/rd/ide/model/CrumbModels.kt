// Stand-in for the rd protocol's breadcrumb models: a text control's crumb session and the actions of a crumb.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.OptProperty

data class CrumbSession(val offset: Int, val revision: Int)

data class CrumbActionEvent(val id: Int, val actionCommand: String?, val time: Long, val modifiers: Int)

class CrumbAction(val name: String) {
  val actionExecute: RdCall<CrumbActionEvent, Unit> = RdCall()
}

class TextControlModel {
  val crumbs: OptProperty<CrumbSession> = OptProperty()
}
