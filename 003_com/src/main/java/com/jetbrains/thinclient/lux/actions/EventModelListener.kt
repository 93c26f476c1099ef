/*
 * Records each event reported to this synchronizer listener into a Swing list model, appending
 * rows in the order events arrive.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.thinclient.lux.LuxEventSynchronizer
import javax.swing.DefaultListModel

class EventModelListener(private val eventModel: DefaultListModel<LxEvent>) : LuxEventSynchronizer.LuxEventListener {
    override fun eventSent(event: LxEvent) {
        eventModel.addElement(event)
    }
}
