package app.swingui;

import javax.swing.text.PlainDocument;

/**
 * A text document that filters what is typed into it.
 */
class TextFilter extends PlainDocument {
  /** A sign may lead a number. */
  static boolean isLeadingChar(char c) {
    // Characters other than minus and plus return false.
    return c == '-' || c == '+';
  }
}
