// Stand-in for the rd protocol library's printing helper.
package com.jetbrains.rd.util.string

fun Any?.printToString(): String = toString()
