// Stand-in for the rd protocol library's reactive pieces: signals, properties, viewable lists and maps, and sources seen as flows.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.channels.awaitClose
import java.util.concurrent.CopyOnWriteArrayList

interface ISource<out T> {
  fun advise(lifetime: Lifetime, handler: (T) -> Unit)
}

interface ISignal<T> : ISource<T> {
  fun fire(value: T)
}

open class Signal<T> : ISignal<T> {
  private val handlers = CopyOnWriteArrayList<(T) -> Unit>()

  override fun fire(value: T) = handlers.forEach { it(value) }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (lifetime.isNotAlive) return
    handlers.add(handler)
    lifetime.onTermination { handlers.remove(handler) }
  }
}

sealed class Maybe<out T> {
  object None : Maybe<Nothing>()
  class Just<out T>(val value: T) : Maybe<T>()

  val asNullable: T? get() = (this as? Just<T>)?.value
}

interface IPropertyView<out T> : ISource<T> {
  val value: T
  val change: ISource<T>
}

interface IProperty<T> : IPropertyView<T> {
  override var value: T
  fun set(newValue: T) { value = newValue }
}

// Tells its handlers the current value when they subscribe, then each new value that differs.
open class Property<T>(initial: T) : IProperty<T> {
  override val change = Signal<T>()

  override var value: T = initial
    set(newValue) {
      if (field == newValue) return
      field = newValue
      change.fire(newValue)
    }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (lifetime.isNotAlive) return
    change.advise(lifetime, handler)
    handler(value)
  }
}

interface IOptPropertyView<out T : Any> : ISource<T> {
  val valueOrNull: T?
}

interface IOptProperty<T : Any> : IOptPropertyView<T> {
  fun set(newValue: T)
}

// A property that may have no value yet; handlers hear only values that are there.
class OptProperty<T : Any>(initial: T? = null) : IOptProperty<T> {
  private val change = Signal<T>()

  override var valueOrNull: T? = initial
    private set

  override fun set(newValue: T) {
    if (valueOrNull == newValue) return
    valueOrNull = newValue
    change.fire(newValue)
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (lifetime.isNotAlive) return
    change.advise(lifetime, handler)
    valueOrNull?.let(handler)
  }
}

fun <T> IPropertyView<T>.adviseWithPrev(lifetime: Lifetime, handler: (prev: Maybe<T>, cur: T) -> Unit) {
  var previous: Maybe<T> = Maybe.None
  advise(lifetime) { current ->
    val before = previous
    previous = Maybe.Just(current)
    handler(before, current)
  }
}

fun <T> ISource<T>.flowInto(lifetime: Lifetime, target: IProperty<in T>) = advise(lifetime) { target.value = it }

fun IPropertyView<Boolean>.whenTrue(lifetime: Lifetime, action: (Lifetime) -> Unit) = advise(lifetime) { if (it) action(lifetime) }
fun IPropertyView<Boolean>.whenFalse(lifetime: Lifetime, action: (Lifetime) -> Unit) = advise(lifetime) { if (!it) action(lifetime) }

interface IViewableList<T> : List<T>, ISource<IViewableList.Event<T>> {
  sealed class Event<T>(val index: Int) {
    class Add<T>(index: Int, val newValue: T) : Event<T>(index)
    class Remove<T>(index: Int, val oldValue: T) : Event<T>(index)
  }
}

// A list that tells its handlers of each element added or removed, and of the ones already there when they subscribe.
class ViewableList<T> private constructor(private val items: MutableList<T>) : IViewableList<T>, MutableList<T> by items {
  constructor() : this(ArrayList())

  private val changes = Signal<IViewableList.Event<T>>()

  override fun advise(lifetime: Lifetime, handler: (IViewableList.Event<T>) -> Unit) {
    if (lifetime.isNotAlive) return
    changes.advise(lifetime, handler)
    items.forEachIndexed { index, item -> handler(IViewableList.Event.Add(index, item)) }
  }

  override fun add(element: T): Boolean {
    add(items.size, element)
    return true
  }

  override fun add(index: Int, element: T) {
    items.add(index, element)
    changes.fire(IViewableList.Event.Add(index, element))
  }

  override fun addAll(elements: Collection<T>): Boolean {
    elements.toList().forEach { add(it) }
    return elements.isNotEmpty()
  }

  override fun removeAt(index: Int): T {
    val removed = items.removeAt(index)
    changes.fire(IViewableList.Event.Remove(index, removed))
    return removed
  }

  override fun remove(element: T): Boolean {
    val index = items.indexOf(element)
    if (index < 0) return false
    removeAt(index)
    return true
  }

  override fun clear() {
    for (index in items.indices.reversed()) removeAt(index)
  }
}

fun <T : Any> ISource<T?>.adviseNotNull(lifetime: Lifetime, handler: (T) -> Unit) = advise(lifetime) { if (it != null) handler(it) }

// a view of this property through the transform
fun <T, R> IPropertyView<T>.map(transform: (T) -> R): IPropertyView<R> = object : IPropertyView<R> {
  override val value: R get() = transform(this@map.value)

  override val change: ISource<R> = object : ISource<R> {
    override fun advise(lifetime: Lifetime, handler: (R) -> Unit) = this@map.change.advise(lifetime) { handler(transform(it)) }
  }

  override fun advise(lifetime: Lifetime, handler: (R) -> Unit) = this@map.advise(lifetime) { handler(transform(it)) }
}

fun <T : Any> IPropertyView<T?>.valueOrDefault(default: T): T = value ?: default

// the values the source sends while the flow is collected
fun <T> ISource<T>.asFlow(): kotlinx.coroutines.flow.Flow<T> = kotlinx.coroutines.flow.callbackFlow {
  val lifetime = com.jetbrains.rd.util.lifetime.LifetimeDefinition()
  advise(lifetime) { trySend(it) }
  awaitClose { lifetime.terminate() }
}

enum class AddRemove { Add, Remove }

interface IViewableMap<K : Any, V : Any> : Map<K, V> {
  // the handler hears of each key that is added or removed while the lifetime lasts
  fun adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V) -> Unit)

  // the handler sees each entry, now and later, with a lifetime that ends when the entry goes
  fun view(lifetime: Lifetime, handler: (Lifetime, Map.Entry<K, V>) -> Unit) {
    val entries = java.util.concurrent.ConcurrentHashMap<K, com.jetbrains.rd.util.lifetime.LifetimeDefinition>()
    fun add(key: K, value: V) {
      val entryLifetime = lifetime.createNested()
      entries.put(key, entryLifetime)?.terminate()
      handler(entryLifetime, java.util.AbstractMap.SimpleImmutableEntry(key, value))
    }
    adviseAddRemove(lifetime) { kind, key, value ->
      if (kind == AddRemove.Add) add(key, value) else entries.remove(key)?.terminate()
    }
    for ((key, value) in this.toMap()) add(key, value)
  }

  // the handler sees each key and value, now and later, with a lifetime that ends when the entry goes
  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) =
    view(lifetime) { entryLifetime: Lifetime, entry: Map.Entry<K, V> -> handler(entryLifetime, entry.key, entry.value) }
}

interface IMutableViewableMap<K : Any, V : Any> : IViewableMap<K, V>, MutableMap<K, V>


// the target holds the transformed value of each entry of the source while the lifetime lasts
fun <K : Any, V : Any, R : Any> IViewableMap<K, V>.flowInto(lifetime: Lifetime, target: IMutableViewableMap<K, R>, transform: (V) -> R) =
  view(lifetime) { entryLifetime, entry ->
    target[entry.key] = transform(entry.value)
    entryLifetime.onTermination { target.remove(entry.key) }
  }

/**
 * Only put and remove tell handlers; putAll, clear and other delegated changes pass silently,
 * unlike rd's map, which reports every change and gives a replaced value as an update.
 */
class ViewableMap<K : Any, V : Any> private constructor(private val map: java.util.concurrent.ConcurrentHashMap<K, V>) :
  IMutableViewableMap<K, V>, MutableMap<K, V> by map {
  constructor() : this(java.util.concurrent.ConcurrentHashMap())

  private val changes = Signal<Triple<AddRemove, K, V>>()

  override fun put(key: K, value: V): V? = map.put(key, value).also { changes.fire(Triple(AddRemove.Add, key, value)) }

  override fun remove(key: K): V? = map.remove(key)?.also { changes.fire(Triple(AddRemove.Remove, key, it)) }

  override fun adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V) -> Unit) =
    changes.advise(lifetime) { (kind, key, value) -> handler(kind, key, value) }
}

// the handler hears of each non-null value, with a lifetime that ends when the value changes
fun <T : Any> IPropertyView<T?>.viewNotNull(lifetime: Lifetime, handler: (Lifetime, T) -> Unit) {
  var current: com.jetbrains.rd.util.lifetime.LifetimeDefinition? = null
  advise(lifetime) { value ->
    current?.terminate()
    current = null
    if (value != null) handler(lifetime.createNested().also { current = it }, value)
  }
}

fun <T : Any> IOptPropertyView<T>.valueOrDefault(default: T): T = valueOrNull ?: default

// hands the first value to the handler, and no more
fun <T> ISource<T>.adviseOnce(lifetime: Lifetime, handler: (T) -> Unit) {
  val once = lifetime.createNested()
  advise(once.lifetime) { value ->
    if (once.lifetime.isAlive) {
      once.terminate()
      handler(value)
    }
  }
}

fun ISignal<Unit>.fire() = fire(Unit)
