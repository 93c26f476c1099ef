/*
 * Wraps one Int as a SizedValue whose amount is that Int; toString places it between a prefix and
 * a suffix that are built once per class load.
 */
package com.jetbrains.rdserver.session

data class IntValue(
  val value: Int,
) : SizedValue {

  override fun amount(): Int {
    return value
  }

  override fun toString(): String {
    return prefix + value + suffix
  }

  companion object {
    // decoded once from the obfuscated literal
    private val prefix: String =
      "".toCharArray().also { unsafeStorage ->

        val secretKeys: IntArray =
          intArrayOf(39, 44, 54, 15, 119, 116, 111)


        // XORs each character with a key chosen cyclically by index and masked with 55.
        for (i in unsafeStorage.indices) {
          unsafeStorage[i] =
            (unsafeStorage[i].code xor (secretKeys[i % secretKeys.size] xor 55)).toChar()
        }
      }.concatToString()
      .intern()

    private val suffix: String = ""
      }
  }
