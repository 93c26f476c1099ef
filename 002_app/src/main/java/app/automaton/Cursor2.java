/*
 * Cursor over transitions that can wrap around at either end when stepping.
 */
package app.automaton;

public interface Cursor2 extends Stepping {

  Transition getTransition();

  void advanceOrRestart();
  void retreatOrRestart();
  
}
