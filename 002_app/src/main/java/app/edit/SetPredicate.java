/*
 * A filter that accepts an object only when the set given at construction contains it, as judged
 * by that set's contains.
 */
package app.edit;

import java.util.Set;

import app.base.Filter;

class SetPredicate implements Filter {
   private final Set contents;
   private final NodeSetMode owner;

   SetPredicate(NodeSetMode owner, Set contents) {
      this.owner = owner;
      this.contents = contents;
   }

   public boolean accept(Object input) {
      return this.contents.contains(input);
   }
}
