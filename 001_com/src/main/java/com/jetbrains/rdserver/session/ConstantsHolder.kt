/*
 * Private constructor and no members: code outside the class cannot create instances.
 */
package com.jetbrains.rdserver.session

class ConstantsHolder private constructor() {

}
