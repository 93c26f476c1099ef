// Stand-in for the rd client's breadcrumb access on a text control.
package com.jetbrains.rd.ide.editor

import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rd.ide.model.TextControlModel
import com.jetbrains.rd.util.reactive.OptProperty

val TextControlModel.crumbsSession: OptProperty<CrumbSession>? get() = crumbs
