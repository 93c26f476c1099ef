// Stand-in for the rd platform's tooltip action id: the action's text as the tooltip shows it.
package com.jetbrains.rd.actions

class TooltipActionId(@JvmField val myActionText: String)
