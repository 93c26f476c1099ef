/*
 * Marker type for forwarding targets; sealed, so its implementations stay in this module and
 * package.
 */
package com.jetbrains.rdserver.session

sealed interface ForwardTarget
