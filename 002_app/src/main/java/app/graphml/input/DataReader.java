package app.graphml.input;

import app.io.graphml.input.DeserializationException;

/** Reads the content of a data element of a GraphML document. */
public interface DataReader {
  /**
   * Every reader gets each event, even one an earlier reader already handled.
   */
  void handle(DataReadEvent event) throws DeserializationException;
}
