/*
 * Collects the text drawn on a frontend panel into a read-only Swing list. The constructor
 * registers a renderer listener, asks the host to repaint, and terminates the listener's lifetime
 * from the repaint request's callback. While registered, each drawn text command adds one row.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import javax.swing.AbstractListModel

class LuxTextListModel(holder: LuxFrontendComponentHolder) : AbstractListModel<String>() {

    private val allText = ArrayList<String>()

    init {
        val listener = object : LuxRendererListener {
            override fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation) {
                (operation.command as? LxDrawTextCommand)?.let { command ->
                    command.text.trim().takeIf { it.isNotEmpty() }?.let {
                        allText.add(it)
                        // Rows are only appended, so the added interval is the new last index: at
                        // size 3 it is 2..2.
                        fireIntervalAdded(this@LuxTextListModel, allText.size - 1, allText.size - 1)
                    }
                }
            }
        }

        // Scopes the listener registration so it can be ended later.
        val disposable = LifetimeDefinition()
        holder.panel.addRendererListener(disposable, listener)
        holder.panel.forceHostToRepaint {
            disposable.terminate()
        }
    }

    override fun getSize() = allText.size

    override fun getElementAt(index: Int): String {
        return allText[index]
    }
}
