package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ArgPacker {
  private static final Object[] cache;
  private static final String[] decryptedStrings;
  private static final String[] encodedNames;
  private static final String[] encodedSignatures;

  /**
   * This turns an encoded id into a Class. It loads the class by the name stored in
   * decryptedStrings the first time, then caches the Class object in place of the String.
   */
  private static Class resolveClass(long id, long is_interface) {
    // The id pair is mapped to a slot shared by cache and decryptedStrings. Both arrays must stay
    // index-aligned.
    int i = decodeStringSlot(id, is_interface);

    Object value = cache[i];
    try {
      // A slot still holding a String has not been resolved yet. Any other value is taken to be an
      // already loaded Class.
      if (value instanceof String) { // replace with class
        String str = decryptedStrings[i];
        // Class.forName uses the caller's loader and runs static initialisers. A load failure
        // surfaces as a RuntimeException carrying only ex.toString(), and the slot keeps its
        // String, so the next call retries.
        Class clas = Class.forName(str);
        cache[i] = clas;
        value = clas;
      }
    } catch (Exception ex) {
      throw new RuntimeException(ex.toString());
    }

    // The cast fails with ClassCastException if the slot was filled with a Field or Method by one
    // of the resolvers below.
    return (Class)value;
  }

  // Encoded field entry: <owner class id, base 36> '\b' <field name> '\b' <field type id, base 36>

  private static Field findField(Class owner, String name, Class type) {
    Field[] fields = owner.getDeclaredFields();

    for (Field candidate : fields) {
      if (candidate.getName().equals(name)) {
        if (candidate.getType() == type) {
          return candidate;
        }
      }
    }

    return null;
  }

  /**
   * This searches owner, then depth-first through its superinterfaces. It does not follow
   * superclasses, which resolveField handles itself.
   */
  private static Field findFieldInHierarchy(Class owner, String name, Class type) {
    Field field = findField(owner, name, type);

    if (field != null) {
      return field;
    }

    Class[] interfaces = owner.getInterfaces();
    // getInterfaces never returns null, and an empty array simply skips the loop.
    if (interfaces != null) {
      for (int i = 0; i < interfaces.length; i++) {
        Class interface_ = interfaces[i];
        field = findFieldInHierarchy(interface_, name, type);

        if (field != null) {
          return field;
        }
      }
    }

    return null;
  }

  /**
   * This resolves a field entry of the form described above. The result is cached in the slot
   * after the first successful lookup.
   */
  public static Field resolveField(long id, long is_interface) {
    int i = decodeStringSlot(id, is_interface);
    Object value = cache[i];
    if (value instanceof String) {
      String encrypted = decryptedStrings[i];
      // The entry must hold two '\b' separators. With fewer, indexOf returns -1 and substring
      // throws StringIndexOutOfBoundsException, which is not caught here.
      int index = encrypted.indexOf('\b');
      String firstPart = encrypted.substring(0, index);
      long owner_id = Long.parseLong(firstPart, 36);
      Class owner = resolveClass(owner_id, 0);

      // The name is everything between the first and second '\b', so a field name cannot itself
      // contain '\b'.
      int i1 = index + 1;
      int i2 = encrypted.indexOf('\b', i1);
      String name = encrypted.substring(i1, i2);

      int i3 = i2 + 1;
      String type_str = encrypted.substring(i3);
      long type_id = Long.parseLong(type_str, 36);
      Class type = resolveClass(type_id, 0);

      // Fields are searched on each class first, then on that class's interfaces, before moving to
      // the superclass. So a field on a nearer class's interface beats one declared on a farther
      // superclass.
      Class current = owner;
      while (true) {
        Field field = findField(current, name, type);
        if (field != null) {
          // The resolved Field replaces the String in the shared cache slot, so later calls for
          // the same id skip parsing and the search.
          cache[i] = field;
          return field;
        }

        Class[] interfaces = current.getInterfaces();
        if (interfaces != null) {
          for (int j = 0; j < interfaces.length; j++) {
            Class interface_ = interfaces[j];
            field = findFieldInHierarchy(interface_, name, type);

            if (field != null) {
              cache[i] = field;
              return field;
            }
          }
        }
        if (current.getName().equals("java.lang.Object")) {
          break;
        }
        current = current.getSuperclass();
        // Interfaces and primitives have no superclass. The walk then goes on from the class with
        // the fixed id, and ends only when a class named java.lang.Object is reached.
        if (current == null) {
          current = resolveClass(137373135105003L, 0);
        }
      }

      // When no match is found, nothing is cached, so every later call for the same id repeats the
      // full search and throws again.
      StringBuffer buffer = new StringBuffer();
      buffer.append("NoSuchFieldException").append(" in ").append(owner.getName()).append(' ');
      buffer.append(type.getName()).append(' ');
      buffer.append(name);

      throw new RuntimeException(buffer.toString());
    } else {
      return (Field)value;
    }
  }

  /**
   * A method is accepted only if its name, return type and every parameter type match exactly. The
   * first declared match in getDeclaredMethods order is returned.
   */
  private static Method findMethod(Class owner, String name, Class returnType, int argsAmount, Class[] expectedArgTypes) {
    Method[] methods = owner.getDeclaredMethods();

    for (Method candidate : methods) {
      if (candidate.getName().equals(name)) {
        if (candidate.getReturnType() == returnType) {
          Class[] argTypes = candidate.getParameterTypes();

          if (argTypes.length == argsAmount) {
            boolean ok = true;

            // This relies on expectedArgTypes holding at least argsAmount entries.
            for (int i = 0; i < argsAmount; i++) {
              if (argTypes[i] != expectedArgTypes[i]) {
                ok = false;
                break;
              }
            }

            if (ok) {
              return candidate;
            }
          }
        }
      }
    }

    return null;
  }

  /**
   * This checks owner's own declarations, then its superinterfaces depth-first. Superclasses are
   * left to the caller.
   */
  private static Method findMethodInHierarchy(Class owner, String name, Class returnType, int argsAmount, Class[] expectedArgTypes) {
    Method method = findMethod(owner, name, returnType, argsAmount, expectedArgTypes);

    if (method != null) {
      return method;
    }

    Class[] interfaces = owner.getInterfaces();
    if (interfaces != null) {
      for (int i = 0; i < interfaces.length; i++) {
        Class interface_ = interfaces[i];
        method = findMethodInHierarchy(interface_, name, returnType, argsAmount, expectedArgTypes);

        if (method != null) {
          return method;
        }
      }
    }

    return null;
  }

  /**
   * This resolves a method entry: <owner id> '\b' <name> '\b' <param type ids separated by '\b'>
   * '\b' <return type id>, with all ids in base 36.
   */
  public static Method resolveMethod(long id, long is_interface) {
    int i = decodeStringSlot(id, is_interface);
    Object value = cache[i];
    if (value instanceof String) {
      String encrypted = decryptedStrings[i];

      int index = encrypted.indexOf('\b');
      String firstPart = encrypted.substring(0, index);
      long owner_id = Long.parseLong(firstPart, 36);
      Class owner = resolveClass(owner_id, 0);

      int i1 = index + 1;
      // Despite the name, this is the separator after the method name, not a parenthesis.
      int parenthesisIndex = encrypted.indexOf('\b', i1);
      String name = encrypted.substring(i1, parenthesisIndex);

      // count the type ids after the name; the last one is the return type
      int argsCount = -1;
      // The loop counts every '\b' after the name, so argsCount ends as the number of type ids
      // (parameters plus the return type). For "k\bfoo\b1a\b2b\b3c" the separators after "foo" are
      // two, so argsCount is 3 and argCount is 2.
      int newIndex = parenthesisIndex;
      do {
        argsCount++;
        newIndex++; // skip separator char

        newIndex = encrypted.indexOf('\b', newIndex);
      } while (newIndex > -1);

      // The last type id is the return type, so the parameter count is one less. An entry with no
      // type ids after the name gives argCount -1, and the array allocation below throws
      // NegativeArraySizeException.
      int argCount = argsCount - 1;
      Class[] argTypes = new Class[argCount];

      Class returnType = null;

      int index2 = parenthesisIndex + 1;
      for (int j = 0; j < argsCount; j++) {
        // The return-type id is the last segment and has no trailing '\b', so on the final pass
        // indexOf returns -1 and substring(index2, -1) throws. Only the parameter segments parse
        // as written.
        int separatorIndex = encrypted.indexOf('\b', index2);

        String typeStr = encrypted.substring(index2, separatorIndex);

        // Type ids are base 36, like the owner id. A non-numeric segment throws
        // NumberFormatException, which escapes uncached.
        long type_id = Long.parseLong(typeStr, 36);
        Class type = resolveClass(type_id, 0);

        if (j < argCount) {
          argTypes[j] = type;
        } else {
          returnType = type;
        }

        index2 = separatorIndex + 1;
      }

      // The first pass looks only at declared methods of the owner and its superclasses.
      // Interfaces are searched only in the second pass, so a class method always wins over an
      // interface method with the same signature.
      Class current = owner;
      while (true) {
        // Matching needs the exact name, the identical return Class and identical parameter
        // Classes in order. No widening, boxing or subtype match is tried.
        Method method = findMethod(current, name, returnType, argCount, argTypes);
        if (method != null) {
          cache[i] = method;
          return method;
        }

        if (current.getName().equals("java.lang.Object")) {
          break;
        }
        current = current.getSuperclass();

        // A null superclass (an interface or primitive owner) resolves the fixed id only for its
        // side effect and ends the class pass. The interface pass below starts again from the
        // owner.
        if (current == null) {
          resolveClass(137373135105003L, 0);
          break;
        }
      }

      // The second pass walks the same superclass chain but searches each class's interfaces
      // recursively through findMethodInHierarchy.
      current = owner;
      while (true) {
        Class[] interfaces = current.getInterfaces();
        if (interfaces != null) {
          for (int j = 0; j < interfaces.length; j++) {
            Class interface_ = interfaces[j];
            Method method = findMethodInHierarchy(interface_, name, returnType, argCount, argTypes);

            if (method != null) {
              // An interface match is cached the same way as a class match.
              cache[i] = method;
              return method;
            }
          }
        }
        if (current.getName().equals("java.lang.Object")) {
          break;
        }
        current = current.getSuperclass();
        // After a null superclass, the walk continues from the class with the fixed id. If that
        // class is not java.lang.Object and has no superclass of its own, the loop does not end.
        if (current == null) {
          current = resolveClass(137373135105003L, 0);
        }
      }

      StringBuffer buffer = new StringBuffer();
      buffer.append("NoSuchMethodException").append(" in ");
      buffer.append(owner.getName()).append(' ');
      // The failure text lists owner, return type, name and parameter types, so a stale entry can
      // be traced to the signature it names.
      buffer.append(returnType.getName()).append(' ');
      buffer.append(name).append('(');
      for (int j = 0; j < argCount; j++) {
        buffer.append(argTypes[j].getName());
        if (j + 1 < argCount) {
          buffer.append(", ");
        }
      }
      buffer.append(')');

      throw new RuntimeException(buffer.toString());
    } else {
      return (Method)value;
    }
  }


/**
 * Each packArgs overload copies its arguments, in order, into a new Object array, boxing
 * primitives to Long, Integer, Byte or Boolean. Overloads differ only by parameter types, so
 * callers pick one by their exact static argument types.
 */
public static Object[] packArgs(Object arg) {
    return new Object[]{arg};
}

public static Object[] packArgs(Object arg1, long arg2, byte arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, long arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(long arg) {
    return new Object[]{arg};
}

/**
 * This returns a new zero-length array on every call, so callers may not rely on identity.
 */
public static Object[] packEmpty() {
    return new Object[]{};
}

public static Object[] packArgs(Object arg1, Object arg2) {
    return new Object[]{arg1, arg2};
}

/**
 * An int becomes Integer and a long becomes Long. A reflective target expecting the other type
 * fails when invoked.
 */
public static Object[] packArgs(int arg) {
    return new Object[]{arg};
}

public static Object[] packArgs(boolean arg) {
    return new Object[]{arg};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(long arg1, byte arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(long arg1, byte arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(long arg1, Object arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, long arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, Object arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, byte arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(long arg1, byte arg2, boolean arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, boolean arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(long arg1, byte arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, int arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, Object arg2, byte arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, long arg2, byte arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, Object arg4, long arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(long arg1, Object arg2, byte arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, long arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(boolean arg1, long arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4, Object arg5, byte arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, long arg2, byte arg3, boolean arg4, boolean arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4, byte arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, long arg2, boolean arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, boolean arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(Object arg1, boolean arg2, long arg3, byte arg4, boolean arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, long arg2, byte arg3, boolean arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, long arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(boolean arg1, Object arg2, long arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(int arg1, int arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(Object arg1, long arg2, boolean arg3, byte arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(long arg1, Object arg2, boolean arg3, boolean arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, boolean arg2, long arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, byte arg2, Object arg3, int arg4, Object arg5, long arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(long arg1, Object arg2, byte arg3, Object arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, long arg8, boolean arg9) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
}

public static Object[] packArgs(Object arg1, Object arg2, int arg3, Object arg4, long arg5, Object arg6, long arg7) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7};
}

public static Object[] packArgs(Object arg1, Object arg2, int arg3, Object arg4, long arg5, Object arg6, long arg7, Object arg8) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, Object arg4, int arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, byte arg4, boolean arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4, Object arg5, Object arg6, Object arg7) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, int arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, Object arg4, Object arg5, int arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4, byte arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(long arg1, Object arg2, int arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, Object arg2, int arg3, long arg4, Object arg5, long arg6, int arg7) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7};
}

public static Object[] packArgs(long arg1, byte arg2, Object arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(boolean arg1, long arg2, byte arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(boolean arg1, boolean arg2, boolean arg3, int arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(long arg1, Object arg2, Object arg3, byte arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(long arg1, Object arg2, boolean arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, Object arg4, byte arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, byte arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, Object arg4, Object arg5, long arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, long arg4, long arg5, Object arg6, Object arg7, Object arg8, byte arg9) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, Object arg4, int arg5, Object arg6, Object arg7, long arg8, Object arg9) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
}

public static Object[] packArgs(Object arg1, int arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(Object arg1, long arg2, long arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(long arg1, Object arg2, long arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, boolean arg4, Object arg5, Object arg6, byte arg7, Object arg8) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
}

public static Object[] packArgs(boolean arg1, Object arg2, long arg3, byte arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, long arg2, boolean arg3, byte arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(long arg1, int arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(Object arg1, Object arg2, int arg3, long arg4, boolean arg5, boolean arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(int arg1, Object arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(long arg1, Object arg2, Object arg3, byte arg4, boolean arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(boolean arg1, boolean arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(long arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4, boolean arg5, long arg6, byte arg7) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, Object arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(long arg1, boolean arg2, boolean arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(boolean arg1, long arg2, boolean arg3, byte arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, long arg2, boolean arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, byte arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, Object arg4, boolean arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, Object arg2, Object arg3, byte arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, long arg2, byte arg3, Object arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, Object arg4, boolean arg5, Object arg6, boolean arg7, Object arg8, boolean arg9) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
}

public static Object[] packArgs(Object arg1, long arg2, long arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, long arg2, long arg3, byte arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(long arg1, long arg2, long arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, long arg7) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, Object arg4, int arg5, Object arg6, long arg7, byte arg8, long arg9) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
}

public static Object[] packArgs(Object arg1, boolean arg2, boolean arg3, long arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, boolean arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, Object arg2, boolean arg3, long arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, long arg2, byte arg3, Object arg4, boolean arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, long arg2, byte arg3, Object arg4, Object arg5, boolean arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, long arg2, byte arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, boolean arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, boolean arg2, Object arg3, boolean arg4, Object arg5, long arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, boolean arg2, long arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, boolean arg2, Object arg3, Object arg4, boolean arg5, long arg6, Object arg7, byte arg8) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
}

public static Object[] packArgs(boolean arg1, long arg2, boolean arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(long arg1, boolean arg2, byte arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(boolean arg1, boolean arg2, boolean arg3, long arg4, byte arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(boolean arg1, long arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(boolean arg1, Object arg2, long arg3, Object arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(boolean arg1, long arg2, byte arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, Object arg4, Object arg5, boolean arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4, int arg5, Object arg6, long arg7) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7};
}

public static Object[] packArgs(Object arg1, boolean arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
}

/**
 * This is the widest overload, with eleven slots. The order of its arguments matches the parameter
 * order at the call site.
 */
public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4, Object arg5, boolean arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, boolean arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(long arg1, Object arg2, Object arg3, byte arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, boolean arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, int arg2, long arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, int arg2, int arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, boolean arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(long arg1, boolean arg2, Object arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, Object arg4, Object arg5, Object arg6, Object arg7, boolean arg8) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
}

public static Object[] packArgs(long arg1, Object arg2, byte arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}
}
