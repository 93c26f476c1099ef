/*
 * Converts between XML text and plain Java objects by reflection, for classes whose properties
 * XmlProperty can list. Parsing borrows a DocumentBuilder from a shared pool, reads the document,
 * maps each element name to a value type or to a class in a given package, then fills a new
 * instance through property setters, recursing into collections and nested objects. Serializing
 * walks the property getters the same way, writing value types as escaped text and nested objects
 * as child elements. Several literal strings come from a table that the static initializer unmasks
 * and that decrypt then decodes one entry at a time. Each public entry point derives its keys by
 * XOR with fixed constants and passes them down to the helpers it calls.
 */
package com.jetbrains.codewithme.crypto;

import com.jetbrains.ls.DateFormats;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ResponseXmlCodec {
  /**
   * Shared by every parse call; invokeWithXml acquires a builder from it for one parse and
   * releases it afterwards.
   */
  private static final ObjectPool<DocumentBuilder> documentBuilderPool;
  /**
   * Holds the 13 masked entries built by the static initializer; decrypt reads an entry by slot.
   */
  private static final String[] encryptedStrings;
  /**
   * Per-slot cache for decrypt: a slot stays null until its entry is first decoded, then holds the
   * interned result.
   */
  private static final String[] decryptedStrings;

  static {
    // The pool key is fixed at class load by XOR of two constants and handed to the pool
    // constructor.
    long poolKey = 0x5c2967d8d91bL ^ 0x52d56381698eL;
    // the string table is stored as two blobs of masked chunks, each chunk preceded by its length
    String[] decoded = new String[13];
    // The number of chunks written so far, which is also the next free index in decoded.
    int count = 0;
    String blob = "";
    int blobLength = blob.length();
    // The first chunk's length is given directly here; each later chunk's length is read from the
    // blob character just before that chunk.
    char chunkLength = '\u001a';
    int position = -1;
    int xorKey = 80;
    boolean lastBlob = false;
    while (true) {
      // An empty blob ends the loop before any substring call, so no chunk is read from it.
      if (blob.isEmpty()) break;
      // The increment steps over the length character, so the chunk starts one past it; with
      // position starting at -1 the first chunk begins at index 0.
      position++;
      char[] chars = blob.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // Each character is XORed with xorKey combined with a mask that cycles every seven
        // positions; for example, with xorKey 80 the character at index 9 uses mask 48 (9 % 7 =
        // 2), so it is XORed with 80 ^ 48 = 96.
        switch (index % 7) {
          case 0: mask = 70; break;
          case 1: mask = 101; break;
          case 2: mask = 48; break;
          case 3: mask = 40; break;
          case 4: mask = 12; break;
          case 5: mask = 53; break;
          default: mask = 87; break;
        }
        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      // After the chunk is consumed, position points at the next length character; if that is
      // still inside the blob, its value becomes the next chunkLength and the loop continues.
      if ((position += chunkLength) < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      // Two blobs are processed in turn: when the first runs out, the second is loaded with its
      // own starting length and key, and running out of the second ends the loop.
      if (lastBlob) {
        break;
      }
      blob = "";
      blobLength = blob.length();
      chunkLength = '4';
      position = -1;
      xorKey = 52;
      lastBlob = true;
    }
    encryptedStrings = decoded;
    decryptedStrings = new String[13];
    // The pool is created after both string arrays are assigned, so any builder made by
    // createDocumentBuilder can already look up its feature names through decrypt.
    documentBuilderPool = new ObjectPool<>(poolKey, 1, ResponseXmlCodec::createDocumentBuilder);
  }

  /**
   * Maps simple names such as "long", "Long" or "Date" to their classes; primitives and wrappers
   * differ in case, so no two keys collide, which Collectors.toMap requires. Element names and
   * field types are checked against it to decide what counts as a value type.
   */
  private static final Map<String, Class<?>> classesBySimpleName =
    Stream.<Class<?>>of(String.class, long.class, Long.class, int.class, Integer.class, short.class,
                Short.class, float.class, Float.class, double.class, Double.class,
                byte.class, Byte.class, boolean.class, Boolean.class, Date.class)
      .collect(Collectors.toMap(Class::getSimpleName, Function.identity()));

  /**
   * The package prefix for element class names is read from the string table, with the slot chosen
   * from the constant arithmetic and the low 32 bits of keyHash.
   */
  public static Object parseXmlResponse(String xml, long keyHash) {
    return invokeWithXml(xml, decrypt(-203158500 + -(char) -14694, 203158500 + (char) -28748, (int) keyHash),
                         keyHash ^ 0xa85d76ad782L);
  }

  /**
   * Parses the XML with a pooled builder and turns the root element into an object whose classes
   * are looked up in packageName; any failure, checked or not, comes back wrapped in a
   * RuntimeException.
   */
  public static Object invokeWithXml(String xml, String packageName, long key) {
    // derived keys: the high part and the low byte are passed separately
    long acquireKey = key ^ 0x628a7d2033bfL;
    long acquireKeyHigh = acquireKey >>> 8;
    // Shifting left then unsigned right by 56 keeps only the low byte; for example, an acquireKey
    // of 0x1234 is passed as high part 0x12 and low byte 0x34.
    int acquireKeyLow = (int) (acquireKey << 56 >>> 56);
    long builderKey = key ^ 0x1748f93d97deL;
    long builderKeyHigh = builderKey >>> 8;
    int builderKeyLow = (int) (builderKey << 56 >>> 56);
    long releaseKey = key ^ 0x22f4ba6bfee4L;
    long elementKey = key ^ 0xcb5eee40ecaL;
    try {
      PooledObject pooled = documentBuilderPool.acquire(acquireKeyHigh, (byte) acquireKeyLow);
      final Document document;
      try {
        document = ((DocumentBuilder) pooled.get(builderKeyHigh, (byte) builderKeyLow))
          .parse(new InputSource(new StringReader(xml)));
      }
      finally {
        // Releasing in finally returns the builder to the pool even when parse throws on malformed
        // XML.
        pooled.release(releaseKey);
      }
      // Deserialization runs after the release because it uses only the parsed DOM, not the
      // builder.
      return deserializeElement(document.getDocumentElement(), elementKey, packageName);
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Builds one object from one element: value types are parsed from the element's text; other
   * classes are created with their no-argument constructor and filled property by property from
   * child elements.
   */
  private static Object deserializeElement(Element element, long keyHash, String packageName)
    throws ClassNotFoundException, InstantiationException, IllegalAccessException, InvocationTargetException {
    long valueTypeKey = keyHash ^ 0x4f1d8fd9365cL;
    long escapeKey = keyHash ^ 0x6c2d585fc1b3L;
    long escapeKeyHigh = escapeKey >>> 8;
    int escapeKeyLow = (int) (escapeKey << 56 >>> 56);
    long parseKey = keyHash ^ 0x507e57b2f7ecL;
    long propertiesKey = keyHash ^ 0x168d09135470L;
    long nameKey = keyHash ^ 0x3e545421310aL;
    long collectionKey = keyHash ^ 0x173b2202f08dL;
    // XOR with zero gives child elements the same key as this call, so every nesting level derives
    // identical keys.
    long childKey = keyHash ^ 0L;
    long typeKey = keyHash ^ 0x6da247ad3c05L;
    long setterKey = keyHash ^ 0x25820975ecc6L;
    String elementName = element.getNodeName();
    Class objectClass;
    // Value-type names are tried first, so an element named like "Date" or "int" never reaches
    // Class.forName.
    if (classesBySimpleName.containsKey(elementName)) {
      objectClass = classesBySimpleName.get(elementName);
    }
    else {
      // Any other element name must be a class inside packageName, otherwise
      // ClassNotFoundException propagates to the caller.
      objectClass = Class.forName(joinWith(elementName, packageName));
    }
    if (isValueType(objectClass, valueTypeKey)) {
      return parseValue(escapeText(escapeKeyHigh, element.getTextContent(), (byte) escapeKeyLow), parseKey, objectClass);
    }
    // The class needs an accessible no-argument constructor; an abstract class or an interface
    // fails here with InstantiationException.
    Object object = objectClass.newInstance();

    List properties = XmlProperty.propertiesOf(propertiesKey, objectClass);
    for (XmlProperty property : (List<XmlProperty>) properties) {
      Node targetNode = null;
      // The first child whose node name equals the property's XML name is used, and later
      // duplicates are ignored.
      for (Node childNode = element.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
        if (childNode.getNodeName().equals(property.nameInXml(nameKey))) {
          targetNode = childNode;
          break;
        }
      }
      // A property with no matching child keeps whatever value the constructor gave it, which
      // matches how serializeObject omits null properties.
      if (targetNode == null) {
        continue;
      }
      final Object fieldValue;
      // Collection properties are always filled with a new ArrayList, whatever collection type the
      // field declares.
      if (isCollection(property, collectionKey)) {
        final List listOfValues = new ArrayList();
        for (Node childNode = targetNode.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
          // Only element children are turned into items, so whitespace text between items is
          // skipped.
          if (childNode instanceof Element) {
            listOfValues.add(deserializeElement((Element) childNode, childKey, packageName));
          }
        }
        fieldValue = listOfValues;
      }
      else if (isValueType(property.fieldType(typeKey), valueTypeKey)) {
        final String valueText = escapeText(escapeKeyHigh, targetNode.getTextContent(), (byte) escapeKeyLow);
        fieldValue = parseValue(valueText, parseKey, property.fieldType(typeKey));
      }
      else {
        /* This is composite value stored as Element */
        final Node firstChild = targetNode.getChildNodes().item(0);
        if (firstChild == null) {
          throw new RuntimeException(decrypt(-898746990 + -(char) -26425, 898746990 + (char) -31381, (int) keyHash)
                                     + targetNode);
        }
        fieldValue = deserializeElement((Element) targetNode.getChildNodes().item(0), childKey, packageName);
      }
      // The setter is called once per found property, in the order that propertiesOf returns them.
      property.setter(setterKey).invoke(object, fieldValue);
    }
    return object;
  }

  /**
   * Joins keyHash and salt into one key; the shifts stop a negative salt from sign-extending, so
   * keyHash 0x12 with salt (byte) 0xAB gives 0x12AB. Every property is then written under
   * ConversionContext.DEFAULT.
   */
  public static String convertToString(long keyHash, Object toCast, byte salt) {
    long key = keyHash << 8 | (long) salt << 56 >>> 56;
    return formatObject(key ^ 0x746c0c4ed297L, toCast, ConversionContext.DEFAULT);
  }

  public static String formatObject(long keyHash, Object objectToMarshal, ConversionContext context) {
    return serializeObject(objectToMarshal, keyHash ^ 0x58590697d85aL, context);
  }

  /**
   * Writes one value as an element named after its class's simple name; a null value fails at
   * getClass and comes back wrapped in a RuntimeException.
   */
  private static String serializeObject(Object value, long keyHash, ConversionContext context) {
    long valueTypeKey = keyHash ^ 0x2e4a1e165cc4L;
    long stringifyKey = keyHash ^ 0x3d6493d1acfbL;
    long escapeKey = keyHash ^ 0x35655f84c33cL;
    long propertiesKey = keyHash ^ 0x77da98dc3ee8L;
    long getterKey = keyHash ^ 0x584952225e9aL;
    long nameKey = keyHash ^ 0x5f03c5ee5b92L;
    long collectionKey = keyHash ^ 0x766cb3cd9a15L;
    long childKey = keyHash ^ 0L;
    long typeKey = keyHash ^ 0xcf5d662569dL;
    try {
      StringBuilder sb = new StringBuilder();
      Class valueClass = value.getClass();
      // The element name is the part of the binary class name after its last separator, which
      // deserializeElement later combines with a package name to find the class again.
      String simpleName = lastSegment(valueClass.getName());
      sb.append("").append(simpleName).append("");
      if (isValueType(value.getClass(), valueTypeKey)) {
        sb.append(escapeString(escapeKey, stringify(value, stringifyKey)));
      }
      else {
        List properties = XmlProperty.propertiesOf(propertiesKey, valueClass);
        for (XmlProperty property : (List<XmlProperty>) properties) {
          // The context can leave out properties; whatever it leaves out stays at its default when
          // the text is parsed back.
          if (!context.accepts(property)) {
            continue;
          }
          final Object fieldValue = property.getter(getterKey).invoke(value, new Object[0]);
          // fields with null values are not written
          if (fieldValue == null) {
            continue;
          }
          // Properties holding Class objects are never written.
          if (fieldValue instanceof Class) {
            continue;
          }
          sb.append("").append(property.nameInXml(nameKey)).append("");
          // Each collection item becomes its own element named after the item's runtime class, so
          // items of mixed classes can be read back one by one.
          if (isCollection(property, collectionKey)) {
            for (Object item : (Collection) fieldValue) {
              sb.append(serializeObject(item, childKey, context));
            }
          }
          else if (isValueType(property.fieldType(typeKey), valueTypeKey)) {
            sb.append(escapeString(escapeKey, stringify(fieldValue, stringifyKey)));
          }
          else {
            sb.append(serializeObject(fieldValue, childKey, context));
          }
          // The closing piece for the property element comes from the string table, with its slot
          // chosen by the constant arithmetic and the low 32 bits of keyHash.
          sb.append(decrypt(1537451100 - (char) -20980, 1537451100 - (char) -6251, (int) keyHash))
            .append(property.nameInXml(nameKey)).append("");
        }
      }
      // The closing piece for this value's own element also comes from the table, in a different
      // slot from the property one.
      sb.append(decrypt(1537451100 - (char) -20981, -1537451100 - -(char) -6876, (int) keyHash)).append(simpleName)
        .append("");
      return sb.toString();
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  private static boolean isCollection(XmlProperty property, long keyHash) {
    // Any subtype of Collection counts, so List and Set fields both take the item-by-item path.
    return Collection.class.isAssignableFrom(property.fieldType(keyHash ^ 0x7a9965afcc88L));
  }

  private static String lastSegment(String qualifiedName) {
    // If the separator does not occur, lastIndexOf returns -1 and the whole name is returned.
    int lastDotPos = qualifiedName.lastIndexOf("");
    return qualifiedName.substring(lastDotPos + 1);
  }

  private static String joinWith(String simpleName, String packageName) {
    return packageName + "" + simpleName;
  }

  private static boolean isValueType(Class fieldType, long keyHash) {
    // Enums and the classes in classesBySimpleName are written and read as plain text; every other
    // type is handled as a nested object.
    return fieldType.isEnum() || classesBySimpleName.containsValue(fieldType);
  }

  private static String stringify(@NotNull Object value, long keyHash) {
    // Dates use the shared DateFormats format, the same one parseValue reads with. Enums go
    // through toString, which must return the constant name for Enum.valueOf to read it back.
    return (value instanceof Date) ? DateFormats.getDateFormat().format(value) : value.toString();
  }

  /**
   * Chooses a parser by checking the exact class of the field, with primitive and wrapper forms
   * handled the same way. Bad numbers throw NumberFormatException, and booleans become false for
   * any text other than "true" in any case.
   */
  public static Object parseValue(String value, long keyHash, Class fieldType) {
    boolean isString = String.class.equals(fieldType);
    if (isString) return value;
    boolean isEnum = fieldType.isEnum();
    if (isEnum) {
      return Enum.valueOf(fieldType, value);
    }
    boolean isLong = long.class.equals(fieldType);
    if (isLong) return Long.parseLong(value);
    boolean isBoxedLong = Long.class.equals(fieldType);
    if (isBoxedLong) return Long.parseLong(value);
    boolean isInt = int.class.equals(fieldType);
    if (isInt) return Integer.parseInt(value);
    boolean isBoxedInt = Integer.class.equals(fieldType);
    if (isBoxedInt) return Integer.parseInt(value);
    boolean isShort = short.class.equals(fieldType);
    if (isShort) return Short.parseShort(value);
    boolean isBoxedShort = Short.class.equals(fieldType);
    if (isBoxedShort) return Short.parseShort(value);
    boolean isFloat = float.class.equals(fieldType);
    if (isFloat) return Float.parseFloat(value);
    boolean isBoxedFloat = Float.class.equals(fieldType);
    if (isBoxedFloat) return Float.parseFloat(value);
    boolean isDouble = double.class.equals(fieldType);
    if (isDouble) return Double.parseDouble(value);
    boolean isBoxedDouble = Double.class.equals(fieldType);
    if (isBoxedDouble) return Double.parseDouble(value);
    boolean isByte = byte.class.equals(fieldType);
    if (isByte) return Byte.parseByte(value);
    boolean isBoxedByte = Byte.class.equals(fieldType);
    if (isBoxedByte) return Byte.parseByte(value);
    boolean isBoolean = boolean.class.equals(fieldType);
    if (isBoolean) return Boolean.parseBoolean(value);
    boolean isBoxedBoolean = Boolean.class.equals(fieldType);
    if (isBoxedBoolean) return Boolean.parseBoolean(value);
    boolean isDate = Date.class.equals(fieldType);
    if (isDate) {
      try {
        // A ParseException is swallowed here so that control falls through to the RuntimeException
        // below, whose message includes the value that could not be read.
        return DateFormats.getDateFormat().parse(value);
      }
      catch (ParseException ignore) {
      }
      throw new RuntimeException(decrypt(-1646239200 + -(char) -2306, -1646239200 + -(char) -3662, (int) keyHash)
                                 + value + "");
    }
    String name = fieldType.getName();
    // A type with no parser above gets an exception whose message includes the class name and the
    // value.
    throw new RuntimeException(decrypt(-1646239200 + -(char) -2307, -1646370270 - -(char) -19425, (int) keyHash)
                               + name + decrypt(-1646239200 + -(char) -2304, -1646370270 - -(char) -20639, (int) keyHash)
                               + value);
  }

  private static String escapeString(long keyHash, String string) {
    long escapeKey = keyHash ^ 0x55dc2e44c1dfL;
    // A null string passes through as null instead of reaching the escaper.
    if (string == null) {
      return null;
    }
    return SerializerHelper.XML_ESCAPER.escape(escapeKey, string);
  }

  public static String escapeText(long keyHash, String text, byte salt) {
    // Builds the key in the same way as convertToString, then splits the derived key back into a
    // high part and a low byte for the escaper.
    long key = keyHash << 8 | (long) salt << 56 >>> 56;
    long escapeKey = key ^ 0x15631bcc1c02L;
    long escapeKeyHigh = escapeKey >>> 8;
    int escapeKeyLow = (int) (escapeKey << 56 >>> 56);
    if (text == null) {
      return null;
    }
    return SerializerHelper.TEXT_ESCAPER.escape(escapeKeyHigh, text, (byte) escapeKeyLow);
  }

  /**
   * Reads a single String value from the raw XML by searching the text, without building a DOM. It
   * first tries a tag name from the string table and falls back to the one String field declared
   * directly on AbstractResponse.
   */
  public static String resolveStringField(String xml, long keyHash) {
    long extractKey = keyHash ^ 0x650d5fc535cL;
    String value = extractBetween(extractKey, xml,
                                  decrypt(1189591320 + (char) -21879, -1189591320 + -(char) -18187, (int) keyHash));
    if (value != null) {
      return value;
    }
    String fieldName = null;
    for (Field declaredField : AbstractResponse.class.getDeclaredFields()) {
      if (!String.class.equals(declaredField.getType())) continue;
      // more than one String field makes the lookup ambiguous
      if (fieldName != null) {
        // Two String fields leave the tag name unclear, so the lookup gives up; if there are none,
        // null is returned below.
        return null;
      }
      fieldName = declaredField.getName();
    }
    if (fieldName == null) return null;
    return extractBetween(extractKey, xml, fieldName);
  }

  /**
   * Reads the response code from raw XML using the name of the first ResponseCode field declared
   * directly on AbstractResponse. A missing tag, an unknown constant name or any other Throwable
   * all give null.
   */
  public static ResponseCode parseResponseCode(String xml, long keyHash, byte salt) {
    long key = keyHash << 8 | (long) salt << 56 >>> 56;
    long extractKey = key ^ 0x5812c520a70bL;
    try {
      for (Field declaredField : AbstractResponse.class.getDeclaredFields()) {
        if (!ResponseCode.class.equals(declaredField.getType())) continue;
        String value = extractBetween(extractKey, xml, declaredField.getName());
        if (value == null) {
          return null;
        }
        // Only the first ResponseCode field is checked, because this returns whatever the tag
        // holds.
        return ResponseCode.valueOf(value);
      }
      return null;
    }
    catch (Throwable e) {
      return null;
    }
  }

  private static DocumentBuilder createDocumentBuilder(long key) {
    // Runs only through the pool's factory. Comments and whitespace-only element content are
    // dropped, and five parser features named in the string table are switched on or off.
    final DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newDefaultInstance();
    builderFactory.setIgnoringComments(true);
    builderFactory.setIgnoringElementContentWhitespace(true);
    try {
      builderFactory.setFeature(decrypt(1420536660 + (char) -24952, 1420536660 + (char) -16462, (int) key), true);
      builderFactory.setFeature(decrypt(1420536660 + (char) -24951, 1420536660 + 31100, (int) key), false);
      builderFactory.setFeature(decrypt(1420536660 + (char) -24950, 1420536660 + (char) -23803, (int) key), false);
      builderFactory.setFeature(decrypt(1420536660 + (char) -24949, -1420536660 + -(char) -13308, (int) key), true);
      builderFactory.setFeature(decrypt(1420536660 + (char) -24956, -1420536660 - 21761, (int) key), false);
      builderFactory.setXIncludeAware(false);
      builderFactory.setExpandEntityReferences(false);
      return builderFactory.newDocumentBuilder();
    }
    catch (ParserConfigurationException e) {
      // An unsupported feature or a failure in newDocumentBuilder is rethrown as an
      // IllegalStateException.
      throw new IllegalStateException(e);
    }
  }

  private static String extractBetween(long keyHash, String value, String tagName) {
    // Plain text search: the first start tag wins, nested tags of the same name are not matched in
    // pairs, and the content is returned unescaped.
    String startTag = "" + tagName + "";
    int startIndex = value.indexOf(startTag);
    if (startIndex >= 0) {
      // The search for the end tag starts after the start tag, so an end tag that comes before it
      // is never matched.
      int endIndex = value.indexOf(decrypt(-1827377940 - 15347, 1827377940 - 3252, (int) keyHash) + tagName + "",
                                   startIndex + startTag.length());
      // Any end tag found lies past the start tag, so this check only excludes the not-found
      // result of -1.
      if (endIndex > startIndex) {
        return value.substring(startIndex + startTag.length(), endIndex);
      }
    }
    return null;
  }

  // decodes an entry of the string table once and caches it
  private static String decrypt(int index, int seed, int key) {
    // Three values are XORed and reduced to 16 bits to pick the slot; the result must fall between
    // 0 and 12, or the array access throws.
    int slot = (index ^ key ^ 0xcdd) & 0xffff;
    if (decryptedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int shift;
      // The low byte of the entry's first character picks a shift from a fixed table of 256 cases.
      switch (chars[0] & 0xff) {
        case 0: shift = 127; break;
        case 1: shift = 67; break;
        case 2: shift = 13; break;
        case 3: shift = 4; break;
        case 4: shift = 61; break;
        case 5: shift = 125; break;
        case 6: shift = 2; break;
        case 7: shift = 147; break;
        case 8: shift = 209; break;
        case 9: shift = 189; break;
        case 10: shift = 22; break;
        case 11: shift = 39; break;
        case 12: shift = 141; break;
        case 13: shift = 88; break;
        case 14: shift = 37; break;
        case 15: shift = 157; break;
        case 16: shift = 27; break;
        case 17: shift = 81; break;
        case 18: shift = 29; break;
        case 19: shift = 206; break;
        case 20: shift = 249; break;
        case 21: shift = 86; break;
        case 22: shift = 18; break;
        case 23: shift = 144; break;
        case 24: shift = 156; break;
        case 25: shift = 84; break;
        case 26: shift = 183; break;
        case 27: shift = 57; break;
        case 28: shift = 46; break;
        case 29: shift = 163; break;
        case 30: shift = 246; break;
        case 31: shift = 142; break;
        case 32: shift = 41; break;
        case 33: shift = 26; break;
        case 34: shift = 28; break;
        case 35: shift = 197; break;
        case 36: shift = 128; break;
        case 37: shift = 66; break;
        case 38: shift = 111; break;
        case 39: shift = 146; break;
        case 40: shift = 16; break;
        case 41: shift = 231; break;
        case 42: shift = 15; break;
        case 43: shift = 54; break;
        case 44: shift = 92; break;
        case 45: shift = 255; break;
        case 46: shift = 214; break;
        case 47: shift = 129; break;
        case 48: shift = 118; break;
        case 49: shift = 99; break;
        case 50: shift = 228; break;
        case 51: shift = 136; break;
        case 52: shift = 93; break;
        case 53: shift = 123; break;
        case 54: shift = 187; break;
        case 55: shift = 9; break;
        case 56: shift = 78; break;
        case 57: shift = 71; break;
        case 58: shift = 53; break;
        case 59: shift = 208; break;
        case 60: shift = 109; break;
        case 61: shift = 242; break;
        case 62: shift = 121; break;
        case 63: shift = 49; break;
        case 64: shift = 181; break;
        case 65: shift = 164; break;
        case 66: shift = 185; break;
        case 67: shift = 188; break;
        case 68: shift = 193; break;
        case 69: shift = 19; break;
        case 70: shift = 191; break;
        case 71: shift = 51; break;
        case 72: shift = 115; break;
        case 73: shift = 52; break;
        case 74: shift = 117; break;
        case 75: shift = 12; break;
        case 76: shift = 44; break;
        case 77: shift = 116; break;
        case 78: shift = 149; break;
        case 79: shift = 150; break;
        case 80: shift = 217; break;
        case 81: shift = 105; break;
        case 82: shift = 165; break;
        case 83: shift = 244; break;
        case 84: shift = 33; break;
        case 85: shift = 184; break;
        case 86: shift = 210; break;
        case 87: shift = 0; break;
        case 88: shift = 38; break;
        case 89: shift = 68; break;
        case 90: shift = 166; break;
        case 91: shift = 130; break;
        case 92: shift = 7; break;
        case 93: shift = 180; break;
        case 94: shift = 137; break;
        case 95: shift = 229; break;
        case 96: shift = 124; break;
        case 97: shift = 153; break;
        case 98: shift = 72; break;
        case 99: shift = 160; break;
        case 100: shift = 126; break;
        case 101: shift = 77; break;
        case 102: shift = 151; break;
        case 103: shift = 56; break;
        case 104: shift = 101; break;
        case 105: shift = 113; break;
        case 106: shift = 138; break;
        case 107: shift = 222; break;
        case 108: shift = 216; break;
        case 109: shift = 94; break;
        case 110: shift = 223; break;
        case 111: shift = 103; break;
        case 112: shift = 91; break;
        case 113: shift = 204; break;
        case 114: shift = 75; break;
        case 115: shift = 219; break;
        case 116: shift = 253; break;
        case 117: shift = 76; break;
        case 118: shift = 135; break;
        case 119: shift = 90; break;
        case 120: shift = 30; break;
        case 121: shift = 148; break;
        case 122: shift = 178; break;
        case 123: shift = 235; break;
        case 124: shift = 139; break;
        case 125: shift = 32; break;
        case 126: shift = 195; break;
        case 127: shift = 47; break;
        case 128: shift = 110; break;
        case 129: shift = 87; break;
        case 130: shift = 177; break;
        case 131: shift = 201; break;
        case 132: shift = 98; break;
        case 133: shift = 1; break;
        case 134: shift = 186; break;
        case 135: shift = 194; break;
        case 136: shift = 250; break;
        case 137: shift = 172; break;
        case 138: shift = 161; break;
        case 139: shift = 95; break;
        case 140: shift = 203; break;
        case 141: shift = 162; break;
        case 142: shift = 104; break;
        case 143: shift = 65; break;
        case 144: shift = 192; break;
        case 145: shift = 24; break;
        case 146: shift = 167; break;
        case 147: shift = 169; break;
        case 148: shift = 11; break;
        case 149: shift = 64; break;
        case 150: shift = 227; break;
        case 151: shift = 230; break;
        case 152: shift = 60; break;
        case 153: shift = 234; break;
        case 154: shift = 20; break;
        case 155: shift = 236; break;
        case 156: shift = 58; break;
        case 157: shift = 6; break;
        case 158: shift = 254; break;
        case 159: shift = 100; break;
        case 160: shift = 102; break;
        case 161: shift = 74; break;
        case 162: shift = 171; break;
        case 163: shift = 238; break;
        case 164: shift = 198; break;
        case 165: shift = 55; break;
        case 166: shift = 132; break;
        case 167: shift = 122; break;
        case 168: shift = 62; break;
        case 169: shift = 10; break;
        case 170: shift = 40; break;
        case 171: shift = 196; break;
        case 172: shift = 63; break;
        case 173: shift = 134; break;
        case 174: shift = 220; break;
        case 175: shift = 251; break;
        case 176: shift = 36; break;
        case 177: shift = 133; break;
        case 178: shift = 179; break;
        case 179: shift = 96; break;
        case 180: shift = 114; break;
        case 181: shift = 232; break;
        case 182: shift = 202; break;
        case 183: shift = 80; break;
        case 184: shift = 43; break;
        case 185: shift = 200; break;
        case 186: shift = 182; break;
        case 187: shift = 213; break;
        case 188: shift = 70; break;
        case 189: shift = 241; break;
        case 190: shift = 25; break;
        case 191: shift = 59; break;
        case 192: shift = 82; break;
        case 193: shift = 69; break;
        case 194: shift = 207; break;
        case 195: shift = 168; break;
        case 196: shift = 106; break;
        case 197: shift = 221; break;
        case 198: shift = 152; break;
        case 199: shift = 211; break;
        case 200: shift = 107; break;
        case 201: shift = 240; break;
        case 202: shift = 131; break;
        case 203: shift = 174; break;
        case 204: shift = 85; break;
        case 205: shift = 21; break;
        case 206: shift = 218; break;
        case 207: shift = 14; break;
        case 208: shift = 243; break;
        case 209: shift = 224; break;
        case 210: shift = 17; break;
        case 211: shift = 79; break;
        case 212: shift = 119; break;
        case 213: shift = 159; break;
        case 214: shift = 239; break;
        case 215: shift = 140; break;
        case 216: shift = 48; break;
        case 217: shift = 154; break;
        case 218: shift = 215; break;
        case 219: shift = 247; break;
        case 220: shift = 31; break;
        case 221: shift = 5; break;
        case 222: shift = 45; break;
        case 223: shift = 112; break;
        case 224: shift = 42; break;
        case 225: shift = 252; break;
        case 226: shift = 3; break;
        case 227: shift = 155; break;
        case 228: shift = 120; break;
        case 229: shift = 158; break;
        case 230: shift = 226; break;
        case 231: shift = 225; break;
        case 232: shift = 170; break;
        case 233: shift = 143; break;
        case 234: shift = 173; break;
        case 235: shift = 34; break;
        case 236: shift = 205; break;
        case 237: shift = 176; break;
        case 238: shift = 83; break;
        case 239: shift = 248; break;
        case 240: shift = 108; break;
        case 241: shift = 212; break;
        case 242: shift = 145; break;
        case 243: shift = 97; break;
        case 244: shift = 237; break;
        case 245: shift = 199; break;
        case 246: shift = 8; break;
        case 247: shift = 35; break;
        case 248: shift = 73; break;
        case 249: shift = 89; break;
        case 250: shift = 190; break;
        case 251: shift = 175; break;
        case 252: shift = 245; break;
        case 253: shift = 23; break;
        case 254: shift = 233; break;
        default: shift = 50; break;
      }
      int mixed = seed ^ key;
      // Two 8-bit starting keys are taken from the low and second bytes of seed ^ key minus the
      // shift, wrapped into 0 to 255; for example, a low byte of 16 with shift 50 gives 16 - 50 =
      // -34, then 222.
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions keep separate running keys. After each character its key is rotated
      // right by 3 within 8 bits and XORed with the decoded character, so each output depends on
      // all earlier characters of the same parity; for example, key 0x01 rotates to 0x20 before
      // that XOR.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // The interned result is stored so that later calls for the same slot skip the decoding.
      decryptedStrings[slot] = new String(chars).intern();
    }
    return decryptedStrings[slot];
  }
}
