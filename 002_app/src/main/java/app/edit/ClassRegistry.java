package app.edit;

/**
 * A node realizer whose look comes from a named configuration, with the strategy classes, loaded by name once, that
 * configurations are keyed by.
 */
public class ClassRegistry {
  static Class nodeStyleClass;
  static Class edgeStyleClass;
  static Class labelStyleClass;
  static Class portStyleClass;
  static Class arrowStyleClass;
  static Class fillStyleClass;
  static Class shadowStyleClass;
  static Class textStyleClass;
  static Class nodeShapeClass;
  static Class groupStyleClass;
  static Class shapeProviderClass;
  static Class decoratorClass;
  static Class handlerClass;
  static Class listenerClass;
  static Class painterClass;
  static Class connectorClass;
  static Class boundsClass;

  RealizerConfig config;
  private int state;
  private int changes;

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      // A missing class becomes an Error, so callers need not catch a checked exception; only the
      // message is kept.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /** Takes the state of the realizer's configuration. */
  void updateState() {
    this.state++;
  }

  /** Counts the changes its views redraw for. */
  void notifyChanged() {
    this.changes++;
  }

  /** Makes the registry of configurations that realizers are configured from. */
  public static class Factory {
    public RealizerRegistry createRegistry() {
      return new RealizerRegistry(this);
    }
  }
}
