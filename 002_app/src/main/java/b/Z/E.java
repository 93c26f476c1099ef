package b.Z;

import app.edit.ClassRegistry;

/** A realizer configuration's listener: it configures each realizer the configuration is applied to. */
public interface E {
  /**
   * Called once for each realizer the configuration is applied to.
   */
  void configure(ClassRegistry realizer);
}
