/*
 * An Exception subclass that carries only a message and adds nothing else.
 */
package com.intellij.platform.split.connection.transport.setup.errors

class CreatorRegistryException(message: String) : Exception(message)
