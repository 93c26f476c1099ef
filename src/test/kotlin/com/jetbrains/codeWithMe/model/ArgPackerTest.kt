/*
 * Checks that ArgPacker keeps arguments in call order and in their own boxed types, and that the
 * empty form has no elements.
 */
package com.jetbrains.codeWithMe.model

import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ArgPackerTest {
  @Test
  fun `arguments are packed in order with their primitive types kept`() {
    val packed = ArgPacker.packArgs("owner", 7L, 3.toByte())
    assertArrayEquals(arrayOf<Any?>("owner", 7L, 3.toByte()), packed)
    // The byte stays a java.lang.Byte rather than being widened to another number type.
    assertEquals(java.lang.Byte::class.java, packed[2]!!.javaClass)

    val mixed = ArgPacker.pack("a", 1L, 2.toByte(), 3)
    assertEquals(listOf(String::class.java, java.lang.Long::class.java, java.lang.Byte::class.java, Integer::class.java), mixed.map { it.javaClass })
    assertEquals(0, ArgPacker.packEmpty().size)
  }
}
