// Stand-in for the host IDE platform's unique names: a name taken before gets a number.
package com.intellij.util.text

class UniqueNameGenerator {
  private val taken = HashSet<String>()

  fun generateUniqueName(name: String): String {
    var candidate = name
    var index = 1
    while (!taken.add(candidate)) candidate = "$name${index++}"
    return candidate
  }
}
