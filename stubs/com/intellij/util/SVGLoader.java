// Stand-in for the host IDE platform's SVG loader: no SVG renderer is here, so an image of the document's declared size is made blank.
package com.intellij.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SVGLoader {
  private static final Pattern SIZE = Pattern.compile("<svg[^>]*?width=\"(\\d+)[^\"]*\"[^>]*?height=\"(\\d+)");

  public static Image load(URL url, float scale) throws IOException {
    try (InputStream stream = url.openStream()) {
      return load(stream, scale);
    }
  }

  public static Image load(InputStream stream, float scale) throws IOException {
    String document = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    Matcher size = SIZE.matcher(document);
    // Needs width before height; the platform also sizes from viewBox.
    if (!size.find()) throw new IOException("not an SVG document with a size");
    return new BufferedImage(Math.round(Integer.parseInt(size.group(1)) * scale), Math.round(Integer.parseInt(size.group(2)) * scale),
                             BufferedImage.TYPE_INT_ARGB);
  }
}
