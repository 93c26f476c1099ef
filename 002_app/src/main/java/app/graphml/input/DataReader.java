package app.graphml.input;

/** Reads the content of a data element of a GraphML document. */
public interface DataReader {
  void handle(DataReadEvent event);
}
