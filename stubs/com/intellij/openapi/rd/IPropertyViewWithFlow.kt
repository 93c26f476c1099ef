// Stand-in for the host IDE platform's bridge from rd properties to coroutine flows.
package com.intellij.openapi.rd

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import kotlinx.coroutines.flow.Flow

interface IPropertyViewWithFlow<T> : IPropertyView<T> {
  fun asFlow(): Flow<T>
}

// a property that follows this one through the transform while the lifetime lasts
fun <T, R> IPropertyView<T>.mapIntoUiProperty(lifetime: Lifetime, transform: (T) -> R): IPropertyView<R> =
  Property(transform(value)).also { mapped -> change.advise(lifetime) { mapped.set(transform(it)) } }

// a lifetime that ends when the disposable is disposed
fun com.intellij.openapi.Disposable.defineNestedLifetime(): com.jetbrains.rd.util.lifetime.LifetimeDefinition =
  com.jetbrains.rd.util.lifetime.LifetimeDefinition().also { definition ->
    com.intellij.openapi.util.Disposer.register(this) { definition.terminate() }
  }

// a disposable that is disposed when the lifetime ends
fun Lifetime.createNestedDisposable(): com.intellij.openapi.Disposable =
  com.intellij.openapi.util.Disposer.newDisposable().also { disposable -> onTermination { com.intellij.openapi.util.Disposer.dispose(disposable) } }
