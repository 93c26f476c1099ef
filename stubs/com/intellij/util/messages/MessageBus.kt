// Stand-in for the host IDE platform's message bus: listeners by topic, called through the topic's publisher.
package com.intellij.util.messages

import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class Topic<L : Any>(val listenerClass: Class<L>)

class MessageBus {
  private val listeners = ConcurrentHashMap<Topic<*>, CopyOnWriteArrayList<Any>>()

  // adds the listener; the returned action removes it
  fun <L : Any> subscribe(topic: Topic<L>, listener: L): () -> Unit {
    val list = listeners.computeIfAbsent(topic) { CopyOnWriteArrayList() }
    list.add(listener)
    return { list.remove(listener) }
  }

  // a connection whose subscriptions go to this bus
  fun connect(): MessageBusConnection = MessageBusConnection(this)

  // a connection whose subscriptions end when the parent is disposed
  fun connect(parent: com.intellij.openapi.Disposable): MessageBusConnection =
    MessageBusConnection(this).also { connection -> com.intellij.openapi.util.Disposer.register(parent) { connection.disconnect() } }

  fun <L : Any> syncPublisher(topic: Topic<L>): L = topic.listenerClass.cast(
    Proxy.newProxyInstance(topic.listenerClass.classLoader, arrayOf(topic.listenerClass)) { _, method, args ->
      listeners[topic]?.forEach { method.invoke(it, *(args ?: emptyArray())) }
      null
    })
}

class MessageBusConnection(private val bus: MessageBus) {
  private val subscriptions = CopyOnWriteArrayList<() -> Unit>()

  fun <L : Any> subscribe(topic: Topic<L>, listener: L) {
    subscriptions.add(bus.subscribe(topic, listener))
  }

  fun disconnect() {
    subscriptions.forEach { it() }
    subscriptions.clear()
  }
}
