/*
 * Callback that receives graphs one at a time through visit.
 */
package app.edit.hierarchy;

import app.automaton.Automaton;

/**
 * Visits graphs.
 */
interface AutomatonVisitor {
  void visit(Automaton automaton);
}
