/*
 * Adapts a Supplier into a suspend function of CoroutineScope that returns the supplied value and
 * ignores the scope.
 */
package com.intellij.ide.coroutines

import kotlinx.coroutines.CoroutineScope
import java.util.function.Supplier

internal class SupplierInvoker(private val supplier: Supplier<*>) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // get() runs synchronously on the coroutine's current thread.
        return supplier.get()
    }
}
