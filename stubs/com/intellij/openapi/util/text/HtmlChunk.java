// Stand-in for the host IDE platform's HTML pieces: raw text wrapped in elements.
package com.intellij.openapi.util.text;

public class HtmlChunk {
  private final String tag;
  private final String style;
  private final String html;

  private HtmlChunk(String tag, String style, String html) {
    this.tag = tag;
    this.style = style;
    this.html = html;
  }

  public static HtmlChunk raw(String html) {
    return new HtmlChunk(null, null, html);
  }

  public static HtmlChunk div(String style) {
    return new HtmlChunk("div", style, "");
  }

  public static HtmlChunk html() {
    return new HtmlChunk("html", null, "");
  }

  public HtmlChunk wrapWith(HtmlChunk element) {
    String open = element.style == null ? "<" + element.tag + ">" : "<" + element.tag + " style=\"" + element.style + "\">";
    return new HtmlChunk(null, null, open + toString() + "</" + element.tag + ">");
  }

  @Override
  public String toString() {
    // An element chunk prints as empty here, while the platform prints its opening and closing
    // tags.
    return html;
  }
}
