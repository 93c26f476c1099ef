/*
 * Unattended host starter variant whose only override is an empty legacy command name.
 */
package com.jetbrains.rdserver.unattendedHost

class UnattendedHostNoLobbyStarter : UnattendedHostStarter() {

    override val legacyCommandName: String = ""
}
