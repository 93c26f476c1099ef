/*
 * Holds a type, name, description and enabled flag on top of the postfix kept by bR, and exposes
 * readers that take a key and fetch fields through ArgPacker.resolveField.
 */
package com.intellij.ide.R.t;

import com.jetbrains.codeWithMe.model.ArgPacker;

public class b0 extends bR {
  private final String k, D, R;
  private final boolean t;

  public b0(String postfix, String type, String name, String description, boolean enabled) {
    super(postfix);
    this.k = type;
    this.D = name;
    this.R = description;
    this.t = enabled;
  }

  public String b(long key) {
    try {
      return (String) ArgPacker.resolveField(1696276526149862421L, key).get(this);
    } catch (Throwable $ex) {
      throw rethrowUnchecked($ex);
    }
  }

  public String R(long key) {
    try {
      return (String) ArgPacker.resolveField(4355199160660153925L, key).get(this);
    } catch (Throwable $ex) {
      throw rethrowUnchecked($ex);
    }
  }

  public String k(long key) {
    try {
      return (String) ArgPacker.resolveField(8902078271017386506L, key).get(this);
    } catch (Throwable $ex) {
      throw rethrowUnchecked($ex);
    }
  }

  public boolean b(long key, byte index) {
    try{
      // The index is sign-extended, cut to its low 8 bits and placed under the key shifted left 8.
      // For example, key 1 and index -1 give 256 | 255 = 511, and the key's top 8 bits are lost.
      return ArgPacker.resolveField(2982053600049261423L, key <<8|(long) index<<56>>>56).getBoolean(this);
    }catch (Throwable $ex){
      throw rethrowUnchecked($ex);
    }
  }
  @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable $ex) throws T {
       throw (T) $ex;
   }
}
