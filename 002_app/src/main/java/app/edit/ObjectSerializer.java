/*
 * Contract for writing, reading and copying a value attached to a graph object using Java object
 * streams.
 */
package app.edit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface ObjectSerializer {
   void write(GraphObject owner, Object value, ObjectOutputStream out) throws IOException;

   Object read(GraphObject owner, ObjectInputStream in) throws IOException;

   Object copy(GraphObject source, Object value, GraphObject target);
}
