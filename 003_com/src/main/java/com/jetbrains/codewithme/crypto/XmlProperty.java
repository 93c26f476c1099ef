/*
 * Holds one bean property's name, type, getter and setter for reading and writing XML; each
 * accessor ignores its long argument and returns the stored value. propertiesOf hands a type's
 * lookup to BeanPropertyCache.
 */
package com.jetbrains.codewithme.crypto;

import java.lang.reflect.Method;
import java.util.List;

// a bean property as it is read from and written to XML
public class XmlProperty {
  private final String name;
  private final Class type;
  private final long key;
  private final Method getter;
  private final Method setter;

  public XmlProperty(String name, Class type, long key, Method getter, Method setter) {
    this.name = name;
    this.type = type;
    this.key = key;
    this.getter = getter;
    this.setter = setter;
  }

  public static List propertiesOf(long key, Class type) {
    return BeanPropertyCache.getProperties(key, type);
  }

  public String getName(long key) {
    return name;
  }

  /**
   * The XML name is the property name, unchanged.
   */
  public String nameInXml(long key) {
    return name;
  }

  public Class fieldType(long key) {
    return type;
  }

  public Method getGetter(long key) {
    return getter;
  }

  public Method getter(long key) {
    return getter;
  }

  public Method setter(long key) {
    return setter;
  }
}
