package com.jetbrains.codewithme.crypto;

// escapes text for XML documents
final class SerializerHelper {
  static final XmlEscaper XML_ESCAPER = new XmlEscaper();
  static final TextEscaper TEXT_ESCAPER = new TextEscaper();

  private static String escapeXml(String text) {
    // Sized to the input, since escaping only adds characters.
    StringBuilder builder = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        // Both quote kinds are escaped, so the result fits text and attributes quoted either way.
        case '<' -> builder.append("&lt;");
        case '>' -> builder.append("&gt;");
        case '&' -> builder.append("&amp;");
        case '"' -> builder.append("&quot;");
        case '\'' -> builder.append("&apos;");
        default -> builder.append(c);
      }
    }
    return builder.toString();
  }

  static final class XmlEscaper {
    String escape(long key, String text) {
      // The key is not used.
      return escapeXml(text);
    }
  }

  // text read from a document: the parser has already resolved its entities, so it is kept as it is
  static final class TextEscaper {
    String escape(long key, String text, byte keySuffix) {
      return text;
    }
  }
}
