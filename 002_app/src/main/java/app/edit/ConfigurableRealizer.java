package app.edit;

/** A realizer that takes its look from a named configuration of the shared factory. */
public class ConfigurableRealizer extends ClassRegistry {
  /**
   * One factory for all configurable realizers, so a configuration added there is seen by every
   * one of them.
   */
  private static final RealizerFactory FACTORY = new RealizerFactory();
  private String configuration;

  public static RealizerFactory getFactory() {
    return FACTORY;
  }

  public void setConfiguration(String configuration) {
    this.configuration = configuration;
  }
}
