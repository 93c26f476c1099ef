/*
 * Declares a class with no members, state or behaviour.
 */
package com.jetbrains.thinclient.session

class EmptyHolder
