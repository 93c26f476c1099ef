package app.graphml;

/** The namespaces of GraphML documents and of the library's extension elements. */
public final class GraphmlNamespaces {
  /**
   * Matched by exact string equality against an element's namespace URI.
   */
  public static final String GRAPHML_NAMESPACE = "http://graphml.graphdrawing.org/xmlns";
  public static final String EXTENSION_NAMESPACE = "http://www.yworks.com/xml/graphml";
}
