/*
 * Declares a class that can never be instantiated, because its only constructor is private.
 */
package com.intellij.platform.split.connection.transport.channel

class ConnectionUtils private constructor()
