package app.edit;

import java.util.Map;
import java.util.Set;

/** The named realizer configurations that configurable realizers take. */
public class RealizerFactory {
  /**
   * Each factory has its own registry, so configurations are shared only among users of the same
   * factory.
   */
  private final RealizerRegistry registry = new ClassRegistry.Factory().createRegistry();

  public Set getAvailableConfigurations() {
    return this.registry.getConfigurationNames();
  }

  public void addConfiguration(String name, Map configuration) {
    this.registry.addConfiguration(name, configuration);
  }

  /** The default configuration sets no strategy. */
  public Map createDefaultConfiguration() {
    return this.registry.createMap();
  }
}
