package com.jetbrains.thinclient.termination

/**
 * Decodes an XOR-encoded string literal: each char is XORed with [key] and the table entry for its position.
 */
internal fun String.decode(key: Int, vararg table: Int): String {
  val chars = toCharArray()
  for (i in chars.indices) {
    chars[i] = (chars[i].code xor (key xor table[i % table.size])).toChar()
  }
  return String(chars).intern()
}
