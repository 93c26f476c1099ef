package com.intellij.platform.split.connection.network.turn.message.request

import org.ice4j.message.Message
import org.ice4j.stack.TransactionID

// builds a request message under a new transaction id
object TurnRequestCreator {
  /**
   * Each call stamps a fresh transaction ID, replacing any ID the builder set.
   */
  fun create(name: String, build: () -> Message): Message =
    build().apply { setTransactionID(TransactionID.createNewTransactionID().bytes) }
}
