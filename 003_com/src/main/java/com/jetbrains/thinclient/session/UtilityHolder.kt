/*
 * The private constructor allows instances to be created only from inside this class's own body.
 */
package com.jetbrains.thinclient.session

class UtilityHolder private constructor()
