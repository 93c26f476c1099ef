package com.jetbrains.rdserver.actions

// names a kind of timestamp; its name is the data key that the timestamp answers
class ActionTimestampKey<T : ActionTimestamp<M>, M>(val name: String)

// what a client sends with an action request so that the host can give the action its context data
abstract class ActionTimestamp<M>(val key: ActionTimestampKey<*, M>, val model: M) {
  /**
   * The value this timestamp supplies for its key; null when it has none.
   */
  abstract fun getData(): Any?
}
