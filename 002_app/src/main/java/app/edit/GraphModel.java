package app.edit;

/** The model of a drawn graph. */
public class GraphModel {
  /** Obfuscator flag holder: false on the normal path. */
  static boolean flowFlag;
}
