package app.graphml;

/** A GraphML key: the data of one kind that elements of one kind carry. */
public abstract class GraphmlKey {
  private final String id;
  private final String scope;
  private final String type;

  protected GraphmlKey(String id, String scope, String type) {
    this.id = id;
    this.scope = scope;
    this.type = type;
  }

  public String getId() {
    return this.id;
  }

  public String getScope() {
    return this.scope;
  }

  public String getType() {
    return this.type;
  }
}
