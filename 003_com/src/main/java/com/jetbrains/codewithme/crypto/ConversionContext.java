package com.jetbrains.codewithme.crypto;

// decides which properties an object is written out with
public class ConversionContext {
  public static final ConversionContext DEFAULT = new ConversionContext();

  /**
   * The default accepts every property, so all of them are written out.
   */
  public boolean accepts(XmlProperty property) {
    return true;
  }
}
