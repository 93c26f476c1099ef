// Stand-in for the host IDE platform's client id.
package com.intellij.codeWithMe

data class ClientId(val value: String)
