// Stand-in for the rd protocol library's model printer.
package com.jetbrains.rd.util.string

/**
 * Plain toString here, unlike rd, which prints a model's fields.
 */
fun Any?.printToString(): String = toString()
