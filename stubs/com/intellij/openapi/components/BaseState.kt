// Stand-in for the host IDE platform's persisted state base: properties that know their default values.
package com.intellij.openapi.components

import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StoredProperty<T>(val name: String, private val defaultValue: T) {
  var value: T = defaultValue

  // a nested state is at its default when all its own properties are
  fun isEqualToDefault(): Boolean = (value as? BaseState)?.__getProperties()?.all { it.isEqualToDefault() } ?: (value == defaultValue)
}

abstract class BaseState {
  private val properties = ArrayList<StoredProperty<Any>>()

  fun __getProperties(): List<StoredProperty<Any>> = properties

  @Suppress("UNCHECKED_CAST")
  protected fun <T : Any> property(defaultValue: T) = PropertyDelegateProvider<BaseState, ReadWriteProperty<BaseState, T>> { _, declared ->
    val stored = StoredProperty<Any>(declared.name, defaultValue).also { properties.add(it) }
    object : ReadWriteProperty<BaseState, T> {
      override fun getValue(thisRef: BaseState, property: KProperty<*>): T = stored.value as T

      override fun setValue(thisRef: BaseState, property: KProperty<*>, value: T) {
        stored.value = value
      }
    }
  }
}
