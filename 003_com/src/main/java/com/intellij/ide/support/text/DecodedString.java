package com.intellij.ide.support.text;

import com.intellij.ide.pluginstate.impl.StringSource;
import com.jetbrains.codeWithMe.model.ArgPacker;

final class DecodedString implements StringSource {

  @Override
  public String resolve(long packedStringId) {
    return text;
  }

  static StringSource lookup(long packedStringId) {
    try {
      return (StringSource) ArgPacker.resolveField(-6232036670573977996L, packedStringId).get((Object) null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static final String text;

  // Decodes the obfuscated constant in place; the first character of a non-empty one is always processed.
  static {
    char[] chars = "".toCharArray();
    int index = 0;
    if (chars.length > 0) do {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 4;
          break;
        case 1:
          mask = 51;
          break;
        case 2:
          mask = 39;
          break;
        case 3:
          mask = 115;
          break;
        case 4:
          mask = 20;
          break;
        case 5:
          mask = 107;
          break;
        default:
          mask = 115;
          break;
      }
      chars[index] = (char) (chars[index] ^ (97 ^ mask));
      index++;
    } while (index < chars.length);
    text = new String(chars).intern();
  }
}
