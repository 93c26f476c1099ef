/*
 * Callback for a changed Transition; it receives the edge, an appearance flag and two State
 * arguments.
 */
package app.edit.hierarchy;

import app.automaton.State;
import app.automaton.Transition;

public interface EdgeListener{
	public void edgeChanged(Transition edge,
							boolean appearance,
							State v1,
							State v2);
}
