/*
 * Class with a private constructor and no members, so nothing outside it can create an instance.
 */
package com.jetbrains.rdserver.session

class ServiceHolder private constructor()
