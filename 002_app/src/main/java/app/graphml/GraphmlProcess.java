package app.graphml;

import java.util.HashMap;
import java.util.Map;

/** The services and properties a GraphML reader or writer is set up with. */
public abstract class GraphmlProcess {
  private final Map<Class, Object> services = new HashMap<>();
  private final Map<String, Object> properties = new HashMap<>();

  public void register(Class service, Object implementation) {
    // One implementation per service class; registering again replaces the old one.
    this.services.put(service, implementation);
  }

  public Object getService(Class service) {
    // Gives null when nothing is registered for the class.
    return this.services.get(service);
  }

  public void setProperty(String name, Object value) {
    this.properties.put(name, value);
  }

  /** True if the property is set to true. */
  public boolean isSet(String name) {
    // Only Boolean.TRUE counts. The string "true" or an unset property gives false.
    return Boolean.TRUE.equals(this.properties.get(name));
  }
}
