/*
 * Sealed ForwardTarget subtype that reports an integer amount, implemented here by IntValue.
 */
package com.jetbrains.rdserver.session

sealed interface SizedValue : ForwardTarget {
  fun amount(): Int
}
