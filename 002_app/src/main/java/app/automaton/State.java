package app.automaton;

/**
 * A node: the heads and tails of its outgoing and incoming edge lists.
 */
public class State extends Record {
  Transition firstOut;
  Transition lastOut;
  Transition firstIn;
  Transition lastIn;
}
