// Stand-in for the host IDE platform's file-system events.
package com.intellij.openapi.vfs.newvfs.events

import com.intellij.openapi.vfs.VirtualFile

open class VFileEvent(val file: VirtualFile)
