// Stand-in for the rd client's rich-text helpers: the host's HTML is shown as it comes.
package com.jetbrains.rdclient.ui

object RichTextHtmlUtils {
  fun highlightAttributedParts(html: String): String? = html
}
