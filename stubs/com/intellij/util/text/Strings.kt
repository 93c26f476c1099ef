// Stand-in for the host IDE platform's string helpers.
package com.intellij.util.text

// null for an empty string, or a blank one when asked
fun String?.nullize(nullizeSpaces: Boolean = false): String? =
  if (this == null || isEmpty() || (nullizeSpaces && isBlank())) null else this
