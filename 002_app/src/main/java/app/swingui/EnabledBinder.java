package app.swingui;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Keeps a component's enabled state equal to the OR of a set of Editables. Each bound Enableable
 * is watched for "enabled" property changes, and every change recomputes the state. A
 * TitledBorder's title is also recoloured to match.
 */
final class EnabledBinder implements PropertyChangeListener {
  
  private final JComponent component;

  /**
   * This is a list, so binding the same editable twice stores it twice and unbind removes one
   * copy.
   */
  private final Collection enablers = new ArrayList();

  public EnabledBinder(final JComponent subject) {
    this.component = subject;
  }

  public void bind(final Editable editable) {
    // Binding does not call update, so the component keeps its current state until the first
    // property change arrives.
    enablers.add(editable);
    if(editable instanceof Enableable) {
      ((Enableable) editable).addPropertyChangeListener("enabled", EnabledBinder.this);
    }
  }

  public void unbind(final Editable editable) {
    if(editable instanceof Enableable) {
      ((Enableable) editable).removePropertyChangeListener("enabled", EnabledBinder.this);
    }
    enablers.remove(editable);
  }

  public void propertyChange(final PropertyChangeEvent pce) {
    update();
  }
  
  private void update() {
    // With no editables bound the component ends up disabled.
    boolean enabled = false;
    for(Iterator iter = enablers.iterator(); iter.hasNext();) {
      final Editable editable = (Editable) iter.next();
      // All editables are polled, including any that are not Enableable and so never trigger a
      // recompute themselves.
      enabled |= editable.isEnabled();
    }

    component.setEnabled(enabled);
    
    final Border border = component.getBorder();
    if(border instanceof TitledBorder) {

      final Color disabledColor = 
        Colors.getColor(enabled ? "Label.foreground" : "Label.disabledForeground");

      ((TitledBorder) border).setTitleColor(disabledColor);
    }
  }

}
