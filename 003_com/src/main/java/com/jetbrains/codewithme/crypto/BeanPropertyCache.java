/*
 * Builds a one-line text description of any object from its JavaBean properties. describe asks
 * getProperties for the type's property list; on the first request for a class, collectProperties
 * builds that list with Introspector, drops names found in listedNames, and caches it per class.
 * For each property, describe calls the getter and renders the value in one of three ways: a fixed
 * text for Masked getters, a static (String, Object) to String method found on the object's class
 * by findHandle, or String.valueOf as the fallback. The class shares two ConcurrentHashMap caches
 * keyed by Class, plus the string tables that decodeString reads. decodeString supplies the
 * separators, the masking text, the method name and the listed names, so the static initializer
 * must fill those tables before anything else runs.
 */
package com.jetbrains.codewithme.crypto;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

public class BeanPropertyCache {
  /**
   * One property list per introspected class, filled by getProperties and then shared by every
   * later describe call for that class.
   */
  private static final ConcurrentHashMap<Class, List<XmlProperty>> propertyCache;
  /**
   * Formatter handle per class; only classes whose lookup succeeded have an entry.
   */
  private static final ConcurrentHashMap<Class, MethodHandle> handleCache;
  /**
   * Property names left out of every collected list, built once in the static initializer from
   * decodeString results.
   */
  private static Set<String> listedNames;
  /**
   * Table filled by the static initializer; decodeString reads the slot it selects and decodes it.
   */
  private static final String[] encodedStrings;
  /**
   * Decoded forms, indexed the same way as encodedStrings; a null slot means that entry has not
   * been decoded yet.
   */
  private static final String[] decodedStrings;

  /**
   * Returns the cached property list for type and collects it only on a miss. The key is XORed
   * with a constant before it goes to collectProperties, the same way each caller in this class
   * derives its callee's key. The returned list is the cached instance shared by all callers, so
   * callers must not modify it.
   */
  public static List getProperties(long key, Class type) {
    String resolved = StringResolver.resolve();
    List cached = propertyCache.get(type);
    // When resolve() returns null, nothing is collected and whatever the cache holds for type is
    // returned as is.
    if (resolved == null || cached != null) return cached;
    cached = collectProperties(key ^ 0x7c6c955ceaa1L, type);
    // The code uses put rather than putIfAbsent, so if two threads miss at once, both collect and
    // the later put replaces the earlier list.
    propertyCache.put(type, cached);
    return cached;
  }

  /**
   * Looks up a static method on type that takes (String, Object) and returns String, using a
   * method name that comes from decodeString, and caches the handle per class. describe calls the
   * handle with each property name and value so the bean's own class can format its values.
   */
  @Nullable
  private static MethodHandle findHandle(long key, Class type) throws NoSuchMethodException, IllegalAccessException {
    String resolved = StringResolver.resolve();
    // a non-positive key yields the cache itself, not a handle
    if (key <= 0L) return (MethodHandle) (Object) handleCache;
    // A type already in the cache gets its handle back without a new lookup.
    if (resolved == null || handleCache.containsKey(type)) {
      return handleCache.get(type);
    }
    // The Lookup is created in this class, so findStatic applies this class's access rights: the
    // target method must be accessible from here.
    final MethodHandles.Lookup l = MethodHandles.lookup();
    MethodHandle handle;
    try {
      handle = l.findStatic(type, decodeString(-1748604870 - 9052, 1748604870 + 22777, (int) key), MethodType.methodType(String.class, String.class, Object.class));
      // Only successful lookups are cached, because ConcurrentHashMap cannot hold null values. A
      // class without the method returns null below and is looked up again on every later call.
      handleCache.put(type, handle);
    }
    catch (ReflectiveOperationException e) {
      return null;
    }
    return handle;
  }

  /**
   * Introspects type with Introspector.getBeanInfo, which also reports properties inherited up to
   * Object, such as class. Each descriptor whose name is not listed becomes an XmlProperty
   * carrying its name, type, read method and write method, in the order of the descriptor array.
   * Any exception, such as an IntrospectionException, is rethrown wrapped in a RuntimeException.
   */
  private static List collectProperties(long key, Class type) {
    String resolved = StringResolver.resolve();
    try {
      ArrayList<XmlProperty> list = new ArrayList<>();
      PropertyDescriptor[] descriptors = Introspector.getBeanInfo(type).getPropertyDescriptors();
      for (int index = 0; index < descriptors.length; ) {
        PropertyDescriptor descriptor = descriptors[index];
        String name = descriptor.getName();
        // isListed does not read the key part and byte passed here; only the name decides.
        boolean listed = isListed(name, (key ^ 0x3665f77ecb54L) >>> 8, (byte) ((key ^ 0x3665f77ecb54L) << 56 >>> 56));
        if (resolved == null) break;
        if (listed) {
          // with a non-positive key the same descriptor is checked again
          if (key <= 0L) continue;
        } else {
          // For read-only or write-only properties, one of the two methods passed here is null.
          list.add(new XmlProperty(name, descriptor.getPropertyType(), key ^ 0x68e058ad323cL, descriptor.getReadMethod(), descriptor.getWriteMethod()));
        }
        index++;
      }

      return list;
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Writes the simple class name, then each collected property as name, separator and value. Key
   * mixing example: key 1 with flags (byte) 0x05 gives mixedKey 0x105. flags -1 contributes 0xFF,
   * because the shift pair keeps only its low eight bits, unsigned. The top eight bits of key are
   * shifted out.
   */
  public static String describe(Object o, long key, byte flags) {
    long mixedKey = key << 8 | (long) flags << 56 >>> 56;
    String resolved = StringResolver.resolve();
    StringBuilder builder = new StringBuilder();
    Class type = o.getClass();
    builder.append(type.getSimpleName()).append("");
    boolean include = true;
    // Each derived key below is mixedKey XORed with a different constant, so each callee receives
    // its own value.
    for (Object item : getProperties(mixedKey ^ 0x37a26a393403L, type)) {
      XmlProperty property = (XmlProperty) item;
      try {
        String propertyName = property.getName(mixedKey ^ 0x1f7b370b5179L);
        Method getter = property.getGetter(mixedKey ^ 0x1831a0c75471L);
        // If getGetter yields null, the NullPointerException thrown here is caught by the
        // Throwable branch, rethrown wrapped, and ends the whole description.
        Object value = getter.invoke(o);
        if (key < 0L) return resolved;
        if (resolved == null) break;
        String valueText;
        // The annotation is read from the getter Method, so Masked must sit on the getter itself
        // and be retained at runtime to be seen here.
        Annotation annotation = getter.getAnnotation(Masked.class);
        if (annotation != null) {
          // non-empty values of masked getters are replaced by a fixed text
          if (value == null || value.toString().isEmpty()) {
            valueText = "";
          } else {
            valueText = decodeString(-1454877000 - 26454, 1454877000 + (char) -26653, (int) mixedKey);
          }
        } else {
          // Unmasked values first go to a formatter that the bean's class may declare.
          // invokeWithArguments spreads the list into the (String, Object) parameters.
          MethodHandle handle = findHandle(mixedKey ^ 0x28073e81abbdL, type);
          if (handle != null) {
            valueText = (String) handle.invokeWithArguments(Arrays.asList(propertyName, value));
          } else {
            // Without such a method, String.valueOf renders the value, so a null value appears as
            // null.
            valueText = String.valueOf(value);
          }
        }

        if (key > 0L) {
          // the separator precedes every property but the first
          if (!include) {
            builder.append(decodeString(-1454877000 - 26455, -1454877000 + -(char) -16188, (int) mixedKey));
            if (flags <= 0) continue;
          } else {
            // include flips only when a property reaches this point. A property skipped by a
            // reflective failure therefore never counts as the first one, and no leading separator
            // appears.
            include = false;
          }
        }

        // Each pair is the property name, a separator text from decodeString, then the value text.
        builder.append(propertyName).append(decodeString(-1454877000 - 26456, 1454877000 + (char) -17766, (int) mixedKey));
        builder.append(valueText).append("");
      }
      catch (ReflectiveOperationException e) {
        // A reflective failure from the getter call is printed and that property is left out.
        // Nothing had been appended for it yet, so no partial pair remains.
        e.printStackTrace();
      }
      catch (Throwable e) {
        // Any other failure, including one thrown by the formatter handle, stops the description
        // and propagates unchecked.
        throw new RuntimeException(e);
      }
      if (resolved == null) break;
    }
    builder.append("");
    return builder.toString();
  }

  /**
   * Exact, case-sensitive membership test in listedNames; key and flags are not read.
   */
  public static boolean isListed(String name, long key, byte flags) {
    return listedNames.contains(name);
  }

  /**
   * Returns the table string at an index derived from selector and key, decoding and caching it on
   * first use. The low byte of the first character picks a starting offset from the switch. seed
   * XOR key supplies two 8-bit masks, one for even and one for odd positions, each reduced by that
   * offset modulo 256. Each character is XORed with the mask for its parity, and that mask then
   * becomes its right rotation by 3 within eight bits XORed with the decoded character. Each
   * character therefore depends on the characters decoded before it at the same parity.
   */
  private static String decodeString(int selector, int seed, int key) {
    // Only the low 16 bits of the XOR choose the slot, so different selector and key pairs whose
    // XOR matches in those bits share one entry.
    int index = (selector ^ key ^ 0x1F07) & 0xFFFF;
    // Once a slot is filled, it is returned directly without decoding again.
    if (decodedStrings[index] != null) {
      return decodedStrings[index];
    }
    char[] charArray = encodedStrings[index].toCharArray();
    int offset = 0;
    // The case labels cover 0 through 254; a low byte of 255 falls to the default.
    switch (charArray[0] & 0xFF) {
      case 0: {
        offset = 29;
        break;
      }
      case 1: {
        offset = 42;
        break;
      }
      case 2: {
        offset = 56;
        break;
      }
      case 3: {
        offset = 161;
        break;
      }
      case 4: {
        offset = 105;
        break;
      }
      case 5: {
        offset = 101;
        break;
      }
      case 6: {
        offset = 230;
        break;
      }
      case 7: {
        offset = 120;
        break;
      }
      case 8: {
        offset = 156;
        break;
      }
      case 9: {
        offset = 250;
        break;
      }
      case 10: {
        offset = 88;
        break;
      }
      case 11: {
        offset = 197;
        break;
      }
      case 12: {
        offset = 139;
        break;
      }
      case 13: {
        offset = 189;
        break;
      }
      case 14: {
        offset = 116;
        break;
      }
      case 15: {
        offset = 236;
        break;
      }
      case 16: {
        offset = 6;
        break;
      }
      case 17: {
        offset = 237;
        break;
      }
      case 18: {
        offset = 64;
        break;
      }
      case 19: {
        offset = 54;
        break;
      }
      case 20: {
        offset = 5;
        break;
      }
      case 21: {
        offset = 87;
        break;
      }
      case 22: {
        offset = 100;
        break;
      }
      case 23: {
        offset = 140;
        break;
      }
      case 24: {
        offset = 57;
        break;
      }
      case 25: {
        offset = 222;
        break;
      }
      case 26: {
        offset = 207;
        break;
      }
      case 27: {
        offset = 135;
        break;
      }
      case 28: {
        offset = 180;
        break;
      }
      case 29: {
        offset = 199;
        break;
      }
      case 30: {
        offset = 209;
        break;
      }
      case 31: {
        offset = 59;
        break;
      }
      case 32: {
        offset = 31;
        break;
      }
      case 33: {
        offset = 162;
        break;
      }
      case 34: {
        offset = 174;
        break;
      }
      case 35: {
        offset = 81;
        break;
      }
      case 36: {
        offset = 16;
        break;
      }
      case 37: {
        offset = 154;
        break;
      }
      case 38: {
        offset = 179;
        break;
      }
      case 39: {
        offset = 18;
        break;
      }
      case 40: {
        offset = 218;
        break;
      }
      case 41: {
        offset = 40;
        break;
      }
      case 42: {
        offset = 22;
        break;
      }
      case 43: {
        offset = 39;
        break;
      }
      case 44: {
        offset = 90;
        break;
      }
      case 45: {
        offset = 182;
        break;
      }
      case 46: {
        offset = 10;
        break;
      }
      case 47: {
        offset = 77;
        break;
      }
      case 48: {
        offset = 233;
        break;
      }
      case 49: {
        offset = 123;
        break;
      }
      case 50: {
        offset = 191;
        break;
      }
      case 51: {
        offset = 107;
        break;
      }
      case 52: {
        offset = 252;
        break;
      }
      case 53: {
        offset = 204;
        break;
      }
      case 54: {
        offset = 112;
        break;
      }
      case 55: {
        offset = 193;
        break;
      }
      case 56: {
        offset = 255;
        break;
      }
      case 57: {
        offset = 33;
        break;
      }
      case 58: {
        offset = 44;
        break;
      }
      case 59: {
        offset = 130;
        break;
      }
      case 60: {
        offset = 201;
        break;
      }
      case 61: {
        offset = 65;
        break;
      }
      case 62: {
        offset = 206;
        break;
      }
      case 63: {
        offset = 249;
        break;
      }
      case 64: {
        offset = 243;
        break;
      }
      case 65: {
        offset = 119;
        break;
      }
      case 66: {
        offset = 96;
        break;
      }
      case 67: {
        offset = 70;
        break;
      }
      case 68: {
        offset = 48;
        break;
      }
      case 69: {
        offset = 155;
        break;
      }
      case 70: {
        offset = 36;
        break;
      }
      case 71: {
        offset = 160;
        break;
      }
      case 72: {
        offset = 121;
        break;
      }
      case 73: {
        offset = 224;
        break;
      }
      case 74: {
        offset = 41;
        break;
      }
      case 75: {
        offset = 169;
        break;
      }
      case 76: {
        offset = 194;
        break;
      }
      case 77: {
        offset = 110;
        break;
      }
      case 78: {
        offset = 95;
        break;
      }
      case 79: {
        offset = 190;
        break;
      }
      case 80: {
        offset = 137;
        break;
      }
      case 81: {
        offset = 67;
        break;
      }
      case 82: {
        offset = 17;
        break;
      }
      case 83: {
        offset = 102;
        break;
      }
      case 84: {
        offset = 23;
        break;
      }
      case 85: {
        offset = 11;
        break;
      }
      case 86: {
        offset = 203;
        break;
      }
      case 87: {
        offset = 63;
        break;
      }
      case 88: {
        offset = 92;
        break;
      }
      case 89: {
        offset = 168;
        break;
      }
      case 90: {
        offset = 3;
        break;
      }
      case 91: {
        offset = 215;
        break;
      }
      case 92: {
        offset = 1;
        break;
      }
      case 93: {
        offset = 186;
        break;
      }
      case 94: {
        offset = 228;
        break;
      }
      case 95: {
        offset = 132;
        break;
      }
      case 96: {
        offset = 52;
        break;
      }
      case 97: {
        offset = 82;
        break;
      }
      case 98: {
        offset = 202;
        break;
      }
      case 99: {
        offset = 7;
        break;
      }
      case 100: {
        offset = 14;
        break;
      }
      case 101: {
        offset = 8;
        break;
      }
      case 102: {
        offset = 244;
        break;
      }
      case 103: {
        offset = 192;
        break;
      }
      case 104: {
        offset = 66;
        break;
      }
      case 105: {
        offset = 208;
        break;
      }
      case 106: {
        offset = 47;
        break;
      }
      case 107: {
        offset = 89;
        break;
      }
      case 108: {
        offset = 19;
        break;
      }
      case 109: {
        offset = 74;
        break;
      }
      case 110: {
        offset = 76;
        break;
      }
      case 111: {
        offset = 136;
        break;
      }
      case 112: {
        offset = 51;
        break;
      }
      case 113: {
        offset = 128;
        break;
      }
      case 114: {
        offset = 28;
        break;
      }
      case 115: {
        offset = 125;
        break;
      }
      case 116: {
        offset = 242;
        break;
      }
      case 117: {
        offset = 15;
        break;
      }
      case 118: {
        offset = 151;
        break;
      }
      case 119: {
        offset = 173;
        break;
      }
      case 120: {
        offset = 138;
        break;
      }
      case 121: {
        offset = 216;
        break;
      }
      case 122: {
        offset = 38;
        break;
      }
      case 123: {
        offset = 127;
        break;
      }
      case 124: {
        offset = 241;
        break;
      }
      case 125: {
        offset = 68;
        break;
      }
      case 126: {
        offset = 159;
        break;
      }
      case 127: {
        offset = 200;
        break;
      }
      case 128: {
        offset = 83;
        break;
      }
      case 129: {
        offset = 210;
        break;
      }
      case 130: {
        offset = 113;
        break;
      }
      case 131: {
        offset = 108;
        break;
      }
      case 132: {
        offset = 254;
        break;
      }
      case 133: {
        offset = 246;
        break;
      }
      case 134: {
        offset = 165;
        break;
      }
      case 135: {
        offset = 86;
        break;
      }
      case 136: {
        offset = 115;
        break;
      }
      case 137: {
        offset = 141;
        break;
      }
      case 138: {
        offset = 221;
        break;
      }
      case 139: {
        offset = 187;
        break;
      }
      case 140: {
        offset = 72;
        break;
      }
      case 141: {
        offset = 50;
        break;
      }
      case 142: {
        offset = 229;
        break;
      }
      case 143: {
        offset = 213;
        break;
      }
      case 144: {
        offset = 148;
        break;
      }
      case 145: {
        offset = 45;
        break;
      }
      case 146: {
        offset = 2;
        break;
      }
      case 147: {
        offset = 149;
        break;
      }
      case 148: {
        offset = 99;
        break;
      }
      case 149: {
        offset = 211;
        break;
      }
      case 150: {
        offset = 176;
        break;
      }
      case 151: {
        offset = 79;
        break;
      }
      case 152: {
        offset = 85;
        break;
      }
      case 153: {
        offset = 104;
        break;
      }
      case 154: {
        offset = 58;
        break;
      }
      case 155: {
        offset = 103;
        break;
      }
      case 156: {
        offset = 21;
        break;
      }
      case 157: {
        offset = 84;
        break;
      }
      case 158: {
        offset = 253;
        break;
      }
      case 159: {
        offset = 109;
        break;
      }
      case 160: {
        offset = 235;
        break;
      }
      case 161: {
        offset = 164;
        break;
      }
      case 162: {
        offset = 144;
        break;
      }
      case 163: {
        offset = 32;
        break;
      }
      case 164: {
        offset = 198;
        break;
      }
      case 165: {
        offset = 118;
        break;
      }
      case 166: {
        offset = 181;
        break;
      }
      case 167: {
        offset = 0;
        break;
      }
      case 168: {
        offset = 114;
        break;
      }
      case 169: {
        offset = 73;
        break;
      }
      case 170: {
        offset = 166;
        break;
      }
      case 171: {
        offset = 133;
        break;
      }
      case 172: {
        offset = 61;
        break;
      }
      case 173: {
        offset = 9;
        break;
      }
      case 174: {
        offset = 134;
        break;
      }
      case 175: {
        offset = 62;
        break;
      }
      case 176: {
        offset = 217;
        break;
      }
      case 177: {
        offset = 238;
        break;
      }
      case 178: {
        offset = 245;
        break;
      }
      case 179: {
        offset = 184;
        break;
      }
      case 180: {
        offset = 34;
        break;
      }
      case 181: {
        offset = 80;
        break;
      }
      case 182: {
        offset = 25;
        break;
      }
      case 183: {
        offset = 212;
        break;
      }
      case 184: {
        offset = 111;
        break;
      }
      case 185: {
        offset = 24;
        break;
      }
      case 186: {
        offset = 43;
        break;
      }
      case 187: {
        offset = 177;
        break;
      }
      case 188: {
        offset = 240;
        break;
      }
      case 189: {
        offset = 35;
        break;
      }
      case 190: {
        offset = 214;
        break;
      }
      case 191: {
        offset = 117;
        break;
      }
      case 192: {
        offset = 53;
        break;
      }
      case 193: {
        offset = 150;
        break;
      }
      case 194: {
        offset = 106;
        break;
      }
      case 195: {
        offset = 26;
        break;
      }
      case 196: {
        offset = 146;
        break;
      }
      case 197: {
        offset = 55;
        break;
      }
      case 198: {
        offset = 223;
        break;
      }
      case 199: {
        offset = 129;
        break;
      }
      case 200: {
        offset = 183;
        break;
      }
      case 201: {
        offset = 153;
        break;
      }
      case 202: {
        offset = 122;
        break;
      }
      case 203: {
        offset = 93;
        break;
      }
      case 204: {
        offset = 94;
        break;
      }
      case 205: {
        offset = 46;
        break;
      }
      case 206: {
        offset = 248;
        break;
      }
      case 207: {
        offset = 157;
        break;
      }
      case 208: {
        offset = 231;
        break;
      }
      case 209: {
        offset = 37;
        break;
      }
      case 210: {
        offset = 163;
        break;
      }
      case 211: {
        offset = 226;
        break;
      }
      case 212: {
        offset = 220;
        break;
      }
      case 213: {
        offset = 152;
        break;
      }
      case 214: {
        offset = 239;
        break;
      }
      case 215: {
        offset = 225;
        break;
      }
      case 216: {
        offset = 247;
        break;
      }
      case 217: {
        offset = 219;
        break;
      }
      case 218: {
        offset = 126;
        break;
      }
      case 219: {
        offset = 91;
        break;
      }
      case 220: {
        offset = 69;
        break;
      }
      case 221: {
        offset = 227;
        break;
      }
      case 222: {
        offset = 142;
        break;
      }
      case 223: {
        offset = 232;
        break;
      }
      case 224: {
        offset = 170;
        break;
      }
      case 225: {
        offset = 175;
        break;
      }
      case 226: {
        offset = 147;
        break;
      }
      case 227: {
        offset = 167;
        break;
      }
      case 228: {
        offset = 205;
        break;
      }
      case 229: {
        offset = 196;
        break;
      }
      case 230: {
        offset = 71;
        break;
      }
      case 231: {
        offset = 60;
        break;
      }
      case 232: {
        offset = 97;
        break;
      }
      case 233: {
        offset = 20;
        break;
      }
      case 234: {
        offset = 78;
        break;
      }
      case 235: {
        offset = 131;
        break;
      }
      case 236: {
        offset = 145;
        break;
      }
      case 237: {
        offset = 195;
        break;
      }
      case 238: {
        offset = 158;
        break;
      }
      case 239: {
        offset = 124;
        break;
      }
      case 240: {
        offset = 4;
        break;
      }
      case 241: {
        offset = 49;
        break;
      }
      case 242: {
        offset = 185;
        break;
      }
      case 243: {
        offset = 171;
        break;
      }
      case 244: {
        offset = 30;
        break;
      }
      case 245: {
        offset = 75;
        break;
      }
      case 246: {
        offset = 27;
        break;
      }
      case 247: {
        offset = 178;
        break;
      }
      case 248: {
        offset = 13;
        break;
      }
      case 249: {
        offset = 98;
        break;
      }
      case 250: {
        offset = 12;
        break;
      }
      case 251: {
        offset = 188;
        break;
      }
      case 252: {
        offset = 251;
        break;
      }
      case 253: {
        offset = 234;
        break;
      }
      case 254: {
        offset = 143;
        break;
      }
      default: {
        offset = 172;
        break;
      }
    }
    final int fixedOffset = offset;
    final int seedBits = seed ^ key;
    // Example: a seedBits low byte of 0x10 with an offset of 0x20 gives 16 - 32 = -16, and adding
    // 256 yields 240, which keeps the mask within 0..255.
    int evenMask = (seedBits & 0xFF) - fixedOffset;
    if (evenMask < 0) {
      evenMask += 256;
    }
    // The second mask comes from bits 8 to 15 of seedBits and is reduced the same way.
    int oddMask = ((seedBits & 0xFFFF) >>> 8) - fixedOffset;
    if (oddMask < 0) {
      oddMask += 256;
    }
    for (int i = 0; i < charArray.length; ++i) {
      if (i % 2 == 0) {
        charArray[i] ^= (char) evenMask;
        // Rotation example: mask 0x01 becomes (0 | 0x20) & 0xFF = 0x20 before the XOR. The & 0xFF
        // also drops any bits that a character above 0xFF would add.
        evenMask = ((evenMask >>> 3 | evenMask << 5) ^ charArray[i]) & 0xFF;
      } else {
        charArray[i] ^= (char) oddMask;
        oddMask = ((oddMask >>> 3 | oddMask << 5) ^ charArray[i]) & 0xFF;
      }
    }
    // The slot is written before returning, and interning lets equal decoded strings share one
    // instance.
    return decodedStrings[index] = new String(charArray).intern();
  }

  static {
    // Fills the tables in a fixed order. The packed text is cut into chunks, each character of a
    // chunk is XORed with xorKey and a seven-step pattern chosen by position, and the interned
    // chunks are stored in strings. encodedStrings and decodedStrings must be assigned before
    // listedNames is built, because decodeString reads both.
    try {
      long key = 136782261466732L;
      // Holds at most ten chunks, the same size as decodedStrings.
      String[] strings = new String[10];
      int count = 0;
      String realData = "";
      int length = realData.length();
      char lastChar = (char) 22;
      int index = -1;
      int xorKey = 11;
      boolean lastPart = false;

      while (true) {
        if (realData.isEmpty()) break;
        ++index;
        // The first chunk's length is preset in lastChar. Each later chunk's length comes from the
        // character just before it, which ++index steps over.
        char[] charArray = realData.substring(index, index + lastChar).toCharArray();
        int position = 0;
        do {
          charArray[position] ^= xorKey ^ (position % 7 == 0 ? 92 : (position % 7 == 1 ? 92 : (position % 7 == 2 ? 16 : (position % 7 == 3 ? 27 : (position % 7 == 4 ? 20 : (position % 7 == 5 ? 61 : 44))))));
          ++position;
        } while (position < charArray.length);
        strings[count++] = new String(charArray).intern();

        // When the current text runs out, the loop switches once to the second text, which has its
        // own first length and xorKey. lastPart makes the second exhaustion end the loop.
        if ((index += lastChar) < length) {
          lastChar = realData.charAt(index);
          continue;
        }
        if (lastPart) {
          break;
        }

        realData = "";
        length = realData.length();
        lastChar = (char) 7;
        index = -1;
        xorKey = 81;
        lastPart = true;
      }

      encodedStrings = strings;
      decodedStrings = new String[10];
      propertyCache = new ConcurrentHashMap<>();
      handleCache = new ConcurrentHashMap<>();
      // Six names, each decoded with the fixed key from this block. A HashSet lets isListed test
      // membership in constant time.
      listedNames = new HashSet<>(Arrays.asList(decodeString(438035940 - (char) -17291, -438035940 - -(char) -21864, (int) key),
                                                decodeString(438035940 - (char) -17290, -438035940 - -(char) -23942, (int) key),
                                                decodeString(438035940 - (char) -17289, -438035940 - -(char) -14326, (int) key),
                                                decodeString(438035940 - (char) -17288, -438035940 - -28979, (int) key),
                                                decodeString(438035940 - (char) -17279, -438035940 - -(char) -24245, (int) key),
                                                decodeString(438035940 - (char) -17278, -438035940 - -(char) -24008, (int) key)));
    } catch (Throwable t) {
      // Any failure is rethrown unchanged, checked or not. The JVM then reports that class
      // initialization failed, wrapping a throwable that is not an Error in an
      // ExceptionInInitializerError.
      throw sneakyThrow(t);
    }
  }

  /**
   * The cast to T is erased, so t is thrown unchanged without being declared. The RuntimeException
   * return type only lets callers write throw sneakyThrow(t); the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
