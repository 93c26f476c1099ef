/*
 * Tests a text filter that admits only digits and a leading sign. It also tests a PropertyTree
 * that shows dotted keys under a prefix as nested maps and writes such maps back under another
 * prefix.
 */
package app.swingui

import java.util.Properties
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PropertySheetTest {
  @Test
  fun `the digit-only filter keeps digits and a leading sign, and refuses letters`() {
    val filter = DigitOnlyFilter()
    // From -1a2 the filter keeps -12: the sign at offset 0 and the digits, while the letter is
    // dropped.
    filter.insertString(0, "-1a2", null)
    // Offset 3 is the end of -12; b and the plus sign are dropped because a sign is kept only at
    // the start, giving -123.
    filter.insertString(3, "b3+", null)
    assertEquals("-123", filter.getText(0, filter.length))
  }

  @Test
  fun `properties of a domain read as nested maps and are written back`() {
    val properties = Properties().apply {
      setProperty("view.grid.size", "10")
      setProperty("view.grid.visible", "true")
      setProperty("other.key", "x")
    }
    val tree = PropertyTree(properties)
    // The prefix is stripped from the keys, and other.key lies outside it, so it is left out.
    val nested = tree.toNestedMap("view.")
    assertEquals(mapOf("grid" to mapOf("size" to "10", "visible" to "true")), nested)

    // Writing back joins the path with dots under the new prefix, so grid.size becomes
    // copy.grid.size.
    tree.putNested("copy", nested)
    assertEquals("10", properties.getProperty("copy.grid.size"))
  }
}
