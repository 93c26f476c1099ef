/*
 * Visitor that copies the owning StyleManager's current style onto each automaton it visits.
 */
package app.edit.hierarchy;

import app.edit.EditGraph;
import app.edit.EditStyle;
import app.automaton.Automaton;

class StyleApplier implements AutomatonVisitor
{
	private final StyleManager owner;

	StyleApplier(StyleManager view)
	{
		this.owner = view;
	}

	public void visit(Automaton automaton)
	{
		automaton.setStyle(StyleManager.getStyle(owner));
		
		// For an EditGraph, the same style object is also cast to EditStyle, and the cast throws
		// if it is not one.
		if (automaton instanceof EditGraph)
		{
			((EditGraph)automaton).setEditStyle((EditStyle)StyleManager.getStyle(owner));
		}
	}
}
