/*
 * Checks ResponseXmlCodec's text and value helpers. escapeText returns its input as is, and
 * parseValue turns a string into an enum constant, a primitive long, a boxed Boolean or a Date.
 */
package com.jetbrains.codewithme.crypto

import com.jetbrains.ls.DateFormats
import com.jetbrains.ls.responses.ResponseCode
import java.util.Date
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ResponseXmlCodecTest {
  @Test
  fun `a value read keeps the text its document holds, and values are read as their field types`() {
    // The markup characters come back unescaped, so the output equals the input.
    assertEquals("<id>a & \"b\"</id>", ResponseXmlCodec.escapeText(1L, "<id>a & \"b\"</id>", 2))

    assertEquals(ResponseCode.OK, ResponseXmlCodec.parseValue("OK", 1L, ResponseCode::class.java))
    assertEquals(42L, ResponseXmlCodec.parseValue("42", 1L, Long::class.javaPrimitiveType))
    assertEquals(true, ResponseXmlCodec.parseValue("true", 1L, java.lang.Boolean::class.java))
    val date = DateFormats.getDateFormat().parse("2026-12-12T10:00:00Z")
    // The date text is made with the same DateFormats format the codec reads, so the round trip
    // gives an equal Date.
    assertEquals(date, ResponseXmlCodec.parseValue(DateFormats.getDateFormat().format(date), 1L, Date::class.java))
  }
}
