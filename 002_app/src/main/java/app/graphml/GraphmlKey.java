package app.graphml;

/** A GraphML key: the data of one kind, by its name, that elements of one kind carry. */
public abstract class GraphmlKey {
  private final String scope;
  private final String name;

  /**
   * Scope and name are stored unchecked and never change.
   */
  protected GraphmlKey(String scope, String name) {
    this.scope = scope;
    this.name = name;
  }

  public String getScope() {
    return this.scope;
  }

  public String getName() {
    return this.name;
  }
}
