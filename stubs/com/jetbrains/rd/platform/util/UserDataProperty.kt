// Stand-in for the rd platform's user-data property: a property kept in a holder's user data under the property's name.
package com.jetbrains.rd.platform.util

import com.intellij.openapi.util.Key
import com.intellij.openapi.util.UserDataHolder
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private val keys = ConcurrentHashMap<String, Key<*>>()

@Suppress("UNCHECKED_CAST")
fun <R : UserDataHolder, T> userData(): ReadWriteProperty<R, T> = object : ReadWriteProperty<R, T> {
  private fun key(property: KProperty<*>): Key<T> = keys.computeIfAbsent(property.name) { Key.create<T>(it) } as Key<T>

  // a property that was never set reads as null
  override fun getValue(thisRef: R, property: KProperty<*>): T = thisRef.getUserData(key(property)) as T

  override fun setValue(thisRef: R, property: KProperty<*>, value: T) = thisRef.putUserData(key(property), value)
}

// the project of a data context
fun com.intellij.openapi.actionSystem.DataSnapshot.getProject(): com.intellij.openapi.project.Project? = get(com.intellij.openapi.actionSystem.CommonDataKeys.PROJECT)
