/*
 * Contract for building a path, as an object stack, from a graph and a number.
 */
package app.edit;

import app.automaton.ObjectStack;

public interface ShapeProvider {
   ObjectStack getPath(GraphModel graph, double value);
}
